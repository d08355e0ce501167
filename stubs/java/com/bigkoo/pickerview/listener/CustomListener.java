// Stand-in for Android-PickerView's CustomListener: a small working replacement written from this app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the inflated custom top layout, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
