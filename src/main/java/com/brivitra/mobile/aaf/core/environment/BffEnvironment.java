/*
 * Three environment choices; @Keep stops code shrinkers from renaming or removing them.
 */
package com.brivitra.mobile.aaf.core.environment;

import androidx.annotation.Keep;

@Keep
public enum BffEnvironment {
    Custom,
    Dev,
    Prod
}
