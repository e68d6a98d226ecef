/*
 * A single method with no arguments and no result, so a lambda can implement it.
 */
package com.telnero.madaniinamat.Interface;

public interface OnClick {
    public void onClick();
}
