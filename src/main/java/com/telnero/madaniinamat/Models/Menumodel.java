/*
 * A menu entry with a name, an int image value, a colour string and a locale, all fixed by the
 * constructor since there are no setters.
 */
package com.telnero.madaniinamat.Models;

public class Menumodel {

    public String getColor() {
        return color;
    }
    private String menuname;
    private int menuimg;
    private String color;
    private String menulocale;



    public Menumodel(String menuname, int menuimg, String color, String menulocale) {
        this.menuname = menuname;
        this.menuimg = menuimg;
        this.color = color;
        this.menulocale = menulocale;
    }

    public String getMenuname() {
        return menuname;
    }

    /**
     * The getter for menuimg; callers must use this spelling.
     */
    public int getMunuimg() {
        return menuimg;
    }
    public String getMenulocale() {
        return menulocale;
    }
}
