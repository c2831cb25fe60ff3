/*
 * Visual effect kinds; payloads send them by ordinal, so order matters.
 */
package com.example.fateprototype.servant.visual;

public enum ServantVisualEffect {
    EXCALIBUR_RELEASE,
    EXCALIBUR_BEAM,
    EXCALIBUR_IMPACT
}
