package de.bradadex.pn_mobil_gemas.FormProperties;

import android.content.Context;

public class FormProperties extends AutoCode_FormProperties {

    public static int TYP_RECTANGLE = (int) 'e';
    public static int TYP_IMAGE = (int) 'g';
    public static int TYP_SIGNIMAGE = 200;
    public static int TYP_WEBCAM = 210;
    /**
     * TYP_TEXTBOX is 'm' (109) and TYP_LABEL is 'd' (100), so a stored FieldTyp tells them apart.
     */
    public static int TYP_TEXTBOX = (int) 'm';
    public static int TYP_LABEL = (int) 'd';
    public static int TYP_OPTIONBUTTON = (int) 'i';
    public static int TYP_CHECKBOX = (int) 'j';
    public static int TYP_COMBOBOX = (int) 'o';
    public FormProperties(Context c) {
        super(c);
    }
}
