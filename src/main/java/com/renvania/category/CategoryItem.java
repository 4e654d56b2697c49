package com.renvania.category;

/**
 * One row of the Home screen's category list.
 */
public class CategoryItem {
}
