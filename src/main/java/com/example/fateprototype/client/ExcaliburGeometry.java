/*
 * Builds the meshes for a beam, expanding impact rings, a release arc and a charge-up effect as
 * coloured quads around a local origin, handing each quad to a caller-supplied Sink instead of
 * drawing it. The four timed effects take an age, emit nothing outside their window, and derive
 * sizes and alphas from that age. tube and ring do the shared circular meshing through radial,
 * which places points on a circle in the x-y plane at height z, so z is the long axis of every
 * effect except release.
 */
package com.example.fateprototype.client;

/** Origin-local Excalibur geometry, emitted as coloured quads into a sink. */
public final class ExcaliburGeometry {
    public record Point(double x, double y, double z) {}

    @FunctionalInterface
    public interface Sink { void quad(Point a, Point b, Point c, Point d, int rgb, float alpha); }

    private ExcaliburGeometry() {}

    private static double clamp(double value) { return Math.max(0.0, Math.min(1.0, value)); }

    private static Point radial(double radius, double angle, double z) {
        return new Point(radius * Math.cos(angle), radius * Math.sin(angle), z);
    }

    /**
     * Builds a cone-like shell from radius near at z=0 to radius far at z=length in 32 segments of
     * 2π/32, plus a cap at z=length drawn as triangles with the centre point repeated; zero alpha
     * or zero length emits nothing.
     */
    public static void tube(Sink out, double length, double near, double far, int color, float alpha) {
        if (alpha <= 0.0f || length <= 0.0) return;
        int sides = 32;
        for (int side = 0; side < sides; side++) {
            double a0 = side * Math.PI / (sides / 2.0), a1 = (side + 1) * Math.PI / (sides / 2.0);
            out.quad(radial(near, a0, 0), radial(near, a1, 0), radial(far, a1, length), radial(far, a0, length), color, alpha);
            out.quad(new Point(0, 0, length), radial(far, a0, length), radial(far, a1, length), new Point(0, 0, length), color, alpha);
        }
    }

    /**
     * Builds a flat annulus of 64 segments at height z; the inner radius is clamped at 0, so a
     * width larger than the radius gives a filled disc.
     */
    public static void ring(Sink out, double z, double radius, double width, int color, float alpha) {
        if (alpha <= 0.0f) return;
        int sides = 64;
        for (int side = 0; side < sides; side++) {
            double a0 = side * Math.PI / (sides / 2.0), a1 = (side + 1) * Math.PI / (sides / 2.0);
            out.quad(radial(Math.max(0.0, radius - width), a0, z), radial(radius, a0, z), radial(radius, a1, z), radial(Math.max(0.0, radius - width), a1, z), color, alpha);
        }
    }

    public static void beam(Sink out, double length, double age) {
        if (age < 0.0 || age >= 19.0) return;
        // growth rises from 0.25 to 1 over ages 0 to 2, and fade drops from 1 at age 7 to 0 at age
        // 19, so at age 13 fade is 0.5 and at age 1 growth is 0.625.
        double growth = 0.25 + 0.75 * clamp(age / 2.0), fade = 1.0 - clamp((age - 7.0) / 12.0);
        double flicker = 1.0 + 0.035 * Math.sin(age * 2.1);
        // Four nested tubes, the narrowest and most opaque drawn last; only the outer two get the
        // ±3.5% flicker on their far radius.
        tube(out, length, 0.40 * growth, 3.80 * growth * flicker, 0xFFAC22, (float) (0.10 * fade));
        tube(out, length, 0.27 * growth, 2.60 * growth * flicker, 0xFFD34C, (float) (0.20 * fade));
        tube(out, length, 0.17 * growth, 1.50 * growth, 0xFFF2A8, (float) (0.44 * fade));
        tube(out, length, 0.09 * growth, 0.85 * growth, 0xFFFFED, (float) (0.88 * fade));
        for (int ring = 0; ring < 3; ring++) {
            // Three rings a third of a cycle apart slide from base to tip, one cycle lasting
            // 1/0.11 ≈ 9.1 age units, widening from 0.40 to 3.60 times growth as they go.
            double phase = (age * 0.11 + ring / 3.0) % 1.0;
            ring(out, length * phase, (0.40 + 3.20 * phase) * growth, 0.10, 0xFFE488, (float) (0.25 * fade));
        }
    }

    public static void impact(Sink out, double age) {
        if (age < 0.0 || age >= 15.0) return;
        // Alpha falls linearly to 0 at age 15; at age 5 it is about 0.67, and the outer ring has
        // radius 2.4 and width 0.38.
        float alpha = (float) (1.0 - age / 15.0);
        ring(out, 0.0, 0.50 + age * 0.38, 0.18 + alpha * 0.30, 0xFFD44F, alpha * 0.65f);
        ring(out, 0.025, 0.35 + age * 0.25, 0.12, 0xFFFFDB, alpha * 0.80f);
    }

    public static void release(Sink out, double age) {
        if (age < 0.0 || age >= 7.0) return;
        float alpha = (float) (1.0 - age / 7.0);
        for (int slice = 0; slice < 40; slice++) {
            // 40 slices of 0.055 rad sweep from -0.4 to 1.8 rad, forming an arc in the y-z plane
            // at x=0 instead of around the z axis.
            double a0 = -0.4 + slice * 0.055, a1 = a0 + 0.055;
            double radius = 2.1 + age * 0.035, width = 0.15 + 0.16 * alpha;
            out.quad(new Point(0, Math.cos(a0) * radius, Math.sin(a0) * radius), new Point(0, Math.cos(a1) * radius, Math.sin(a1) * radius),
                new Point(0, Math.cos(a1) * (radius - width), Math.sin(a1) * (radius - width)), new Point(0, Math.cos(a0) * (radius - width), Math.sin(a0) * (radius - width)),
                0xFFE8A0, alpha * 0.85f);
        }
    }

    public static void charge(Sink out, double age) {
        if (age < 0.0 || age >= 39.0) return;
        // Ramps in over ages 0 to 32, holds at full, then fades over 34 to 39; at age 36 the
        // intensity is 0.6.
        double intensity = clamp(age / 32.0) * (1.0 - clamp((age - 34.0) / 5.0));
        tube(out, 1.90, 0.08, 0.11, 0xFFFFCF, (float) (intensity * 0.65));
        tube(out, 1.90, 0.18, 0.22, 0xFFCB45, (float) (intensity * 0.22));
        for (int spark = 0; spark < 22; spark++) {
            // Each spark's phase loops; as it advances the spark moves inward from radius 1.03 to
            // 0.13, grows and brightens, while spark % 7 fixes it at one of seven heights.
            double phase = (age * 0.035 + spark / 22.0) % 1.0, a = spark * 2.399 + age * 0.04;
            double r = 0.13 + (1.0 - phase) * 0.90, z = 0.12 + (spark % 7) / 7.0 * 1.70;
            Point center = radial(r, a, z); double s = 0.018 + 0.023 * phase;
            out.quad(new Point(center.x() - s, center.y(), z), new Point(center.x(), center.y() - s, z),
                new Point(center.x() + s, center.y(), z), new Point(center.x(), center.y() + s, z), 0xFFEAB0, (float) (intensity * phase));
        }
    }
}
