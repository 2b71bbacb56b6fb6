// Stands in for NineOldAndroids' ViewHelper (obfuscated name): setAlpha through the platform's View.setAlpha.
package com.b.c;

import android.view.View;

public final class a_2 {
    public static void a(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
