/*
 * Callback for the pattern a user picks in the grid.
 */
package com.galreria.color.pattern;

public interface PatternItemListener {
    void onItemSelected(final PatternItem item);
}
