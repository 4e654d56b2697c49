/*
 * Lists CategoryItem rows with the platform's one-line layout, which shows each item's toString()
 * text.
 */
package com.renvania.category;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class CategoryAdapter extends ArrayAdapter<CategoryItem> {

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categoryItems) {
        super(context, android.R.layout.simple_list_item_1, categoryItems);
    }
}
