// support-v4 r7 FragmentActivity under its obfuscated name; i() is getSupportFragmentManager().
package android.support.v4.app;

public class v extends FragmentActivity {
    public z i() {
        return new z(getSupportFragmentManager());
    }
}
