/*
 * Emits eight small diamond quads that orbit a Servant and rise from its feet, passing them
 * through ExcaliburGeometry's Sink with y as the vertical axis.
 */
package com.example.fateprototype.client;

/** Small glowing quads rising around a Servant, in entity-local space. */
public final class ServantAuraGeometry {
    private ServantAuraGeometry() {}

    public static void draw(ExcaliburGeometry.Sink out, boolean saber, double age,
            double strength, double visibility) {
        // Both inputs are clamped to 0..1; zero visibility draws nothing.
        strength = Math.max(0.0, Math.min(1.0, strength));
        visibility = Math.max(0.0, Math.min(1.0, visibility));
        if (visibility == 0.0) return;
        int core = saber ? 0xFFF9DE : 0xDCF8FF;
        for (int i = 0; i < 8; i++) {
            double phase = (age * 0.007 + i * 0.127) % 1.0;
            double orbit = i * 2.399 + age * 0.006;
            double radius = 0.43 + strength * 0.14;
            double x = Math.cos(orbit) * radius;
            double z = Math.sin(orbit) * radius;
            // Height climbs with phase and jumps back to the bottom when phase wraps.
            double y = 0.08 + phase * (1.55 + 0.45 * strength);
            double size = 0.012 + strength * 0.009;
            double tangentX = Math.cos(orbit) * size;
            double tangentZ = Math.sin(orbit) * size;
            // Each diamond spans along the orbit's radial direction and vertically by size; alpha
            // follows sin(π·phase), so it is zero at both ends of a rise and, with full strength
            // and visibility, 0.6 at mid-rise.
            out.quad(
                new ExcaliburGeometry.Point(x - tangentX, y, z - tangentZ),
                new ExcaliburGeometry.Point(x, y + size, z),
                new ExcaliburGeometry.Point(x + tangentX, y, z + tangentZ),
                new ExcaliburGeometry.Point(x, y - size, z),
                core, (float) (visibility * Math.sin(Math.PI * phase) * (0.30 + 0.30 * strength)));
        }
    }
}
