/*
 * Callback that reports a selected item's position to its listener.
 */
package com.telnero.madaniinamat.Interface;

public interface onItemClick {
    void select(int position);
}
