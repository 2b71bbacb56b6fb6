// support-v4 r7 FragmentManager under its obfuscated name; hands every call on to the activity's real manager.
package android.support.v4.app;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class z extends FragmentManager {
    private final FragmentManager manager;

    public z(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() { return manager.beginTransaction(); }
    public boolean executePendingTransactions() { return manager.executePendingTransactions(); }
    public Fragment findFragmentById(int id) { return manager.findFragmentById(id); }
    public Fragment findFragmentByTag(String tag) { return manager.findFragmentByTag(tag); }
    public void popBackStack() { manager.popBackStack(); }
    public boolean popBackStackImmediate() { return manager.popBackStackImmediate(); }
    public void popBackStack(String name, int flags) { manager.popBackStack(name, flags); }
    public boolean popBackStackImmediate(String name, int flags) { return manager.popBackStackImmediate(name, flags); }
    public void popBackStack(int id, int flags) { manager.popBackStack(id, flags); }
    public boolean popBackStackImmediate(int id, int flags) { return manager.popBackStackImmediate(id, flags); }
    public int getBackStackEntryCount() { return manager.getBackStackEntryCount(); }
    public BackStackEntry getBackStackEntryAt(int index) { return manager.getBackStackEntryAt(index); }
    public void addOnBackStackChangedListener(OnBackStackChangedListener l) { manager.addOnBackStackChangedListener(l); }
    public void removeOnBackStackChangedListener(OnBackStackChangedListener l) { manager.removeOnBackStackChangedListener(l); }
    public void putFragment(Bundle bundle, String key, Fragment fragment) { manager.putFragment(bundle, key, fragment); }
    public Fragment getFragment(Bundle bundle, String key) { return manager.getFragment(bundle, key); }
    public Fragment.SavedState saveFragmentInstanceState(Fragment f) { return manager.saveFragmentInstanceState(f); }
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { manager.dump(prefix, fd, writer, args); }
}
