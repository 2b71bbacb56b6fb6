// support-v4 r7 FragmentPagerAdapter under its obfuscated name; a(int), b(), c(int), c() are getItem, getCount, getPageTitle, notifyDataSetChanged.
package android.support.v4.app;

public abstract class ah extends FragmentPagerAdapter {
    public ah(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }

    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }
}
