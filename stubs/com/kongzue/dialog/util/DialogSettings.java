/*
 * Stand-in for Kongzue DialogV3's DialogSettings, which no registry here serves. The stand-in's
 * dialogs are plain Android dialogs with no styles or themes of their own to set up.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public static void init() {
    }
}
