/*
 * Single-method callback that receives a FilterGroup through accept.
 */
package app.listener;

import filter.FilterGroup;

public interface ItemSelectListener {
	void accept(FilterGroup addon);
}
