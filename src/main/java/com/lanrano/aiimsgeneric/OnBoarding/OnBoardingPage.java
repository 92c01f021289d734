/*
 * Plain holder for one slide: drawable id, title text and description text.
 */
package com.lanrano.aiimsgeneric.OnBoarding;

public final class OnBoardingPage {
    public int imageRes;
    public String title;
    public String description;
}
