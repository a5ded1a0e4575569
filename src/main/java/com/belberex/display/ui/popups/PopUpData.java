package com.belberex.display.ui.popups;

/**
 * specific for pop up data should be extracted here
 */
public class PopUpData
{

}
