/*
 * Declares an empty public presenter class with no fields or methods.
 */
package com.telnero.madaniinamat.UI.ACTIVITY.MessageAuthenticationPresenter;

public class AuthenticaionPresenter {
}
