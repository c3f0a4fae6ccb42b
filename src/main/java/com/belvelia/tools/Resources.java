/*
 * Looks up a string resource by its name at run time; a name with no resource gives identifier 0,
 * and getString then throws.
 */
package com.belvelia.tools;

import android.content.Context;

public class Resources {

    // The app's string resource of that name
    public static String getString(String name, Context context) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
