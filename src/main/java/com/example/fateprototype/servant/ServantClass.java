package com.example.fateprototype.servant;

import java.util.Locale;

/**
 * The ordinal is the class id used by the seals, the HUD payload and saved data, so the order must
 * not change.
 */
public enum ServantClass {
    SABER,
    ARCHER,
    LANCER,
    RIDER,
    CASTER,
    ASSASSIN,
    BERSERKER;

    /** An id outside the enum falls back to SABER. */
    public static ServantClass byId(int id) {
        // Negative and too-large ids both map to SABER, so a bad id shows as Saber instead of
        // throwing.
        return id >= 0 && id < values().length ? values()[id] : SABER;
    }

    public String translationKey() {
        return "servant_class.fateprototype." + name().toLowerCase(Locale.ROOT);
    }
}
