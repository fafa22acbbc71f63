/*
 * Stand-in for SmartTabLayout's FragmentPagerItems (com.ogaclejapan.smarttablayout.utils.v4), which
 * no registry serves: the pages of a FragmentPagerItemAdapter, each a title, a fragment class and
 * its arguments.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItems.Item> {

    public static class Item {
        final CharSequence title;
        final String className;
        final Bundle args;

        Item(CharSequence title, String className, Bundle args) {
            this.title = title;
            this.className = className;
            this.args = args;
        }
    }

    final Context context;

    FragmentPagerItems(Context context) {
        this.context = context;
    }

    public static Creator with(Context context) {
        return new Creator(context);
    }

    public static class Creator {
        private final FragmentPagerItems items;

        Creator(Context context) {
            items = new FragmentPagerItems(context);
        }

        /**
         * This is the only add in this stub; SmartTabLayout's Creator also accepts string-resource
         * titles and ready-made items.
         */
        public Creator add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            items.add(new Item(title, clazz.getName(), args));
            return this;
        }

        public FragmentPagerItems create() {
            return items;
        }
    }
}
