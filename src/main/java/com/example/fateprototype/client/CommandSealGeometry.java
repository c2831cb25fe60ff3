/*
 * Produces flat 2D quads for the command seal strokes and streams them to a caller-supplied Sink,
 * leaving placement in 3D to the caller. Each class id from 0 to 6 has a fixed central glyph made
 * of polylines. Each polyline becomes one rectangle per segment, built by offsetting both
 * endpoints half the stroke width along the segment's normal. With two charges one extra side mark
 * is drawn mirrored to negative x, and with three or more a second copy is added at positive x.
 */
package com.example.fateprototype.client;

/**
 * Stroke geometry for the command seals. The first argument of every point is
 * horizontal and the second is vertical; callers own the 3D basis.
 */
public final class CommandSealGeometry {
    /**
     * Receives the four corners of one quad in order: along one side of a segment, then back along
     * the other, so they form a closed outline without crossing.
     */
    @FunctionalInterface
    public interface Sink {
        void quad(double ax,
                  double ay,
                  double bx,
                  double by,
                  double cx,
                  double cy,
                  double dx,
                  double dy);
    }

    private CommandSealGeometry() {}
    /**
     * points is a flat x,y list, and each consecutive pair of points becomes its own quad, so n
     * points give n-1 quads and an odd trailing value is ignored. Segments are emitted
     * independently, with no extra geometry at the joints.
     */
    private static void line(Sink out, double width, double... points) {
        for (int i = 0; i + 3 < points.length; i += 2) {
            double dx = points[i + 2] - points[i];
            double dy = points[i + 3] - points[i + 1];
            double length = Math.hypot(dx, dy);
            // A zero-length segment would divide by zero when normalising, so it is skipped.
            if (length < 1.0E-6D) continue;
            // (px, py) is the normal (-dy, dx) scaled to half the width. Example: segment (0,0) to
            // (0,1) with width .12 gives px = -0.06 and py = 0, so the quad spans x from -0.06 to
            // 0.06.
            double px = -dy / length * width / 2D;
            double py = dx / length * width / 2D;
            out.quad(points[i] + px,
                    points[i + 1] + py,
                    points[i + 2] + px,
                    points[i + 3] + py,
                    points[i + 2] - px,
                    points[i + 3] - py,
                    points[i] - px,
                    points[i + 1] - py);
        }
    }

    /** Draws the seal for one class id, with up to two mirrored side marks for extra charges. */
    public static void draw(int classId, int charges, Sink out) {
        // Ids outside 0..6 or a charge count below 1 draw nothing; CommandSealRenderer.update
        // applies the same filter.
        if (classId < 0 || classId > 6 || charges < 1) return;
        switch (classId) {
            case 0 -> { line(out, .12, 0, -.88, 0, .87); line(out, .09,
                    -.24, -.15, 0, -.38, .24, -.15, 0, .23, -.24, -.15); }
            case 1 -> { line(out, .10, 0, -.88, -.25, -.40, 0, -.10, .25,
                    -.40, 0, -.88); line(out, .12, 0, -.12, 0, .90); }
            case 2 -> { line(out, .12, 0, -.92, 0, .86); line(out, .10,
                    -.23, -.45, 0, -.85, .23, -.45); line(out, .09,
                    -.25, .28, 0, .08, .25, .28); }
            case 3 -> { line(out, .11, -.16, -.83, .27, -.38, -.22,
                    .12, .18, .69, 0, .91); line(out, .08, -.13,
                    -.02, .16, .13); }
            case 4 -> { line(out, .10, 0, -.85, -.26, -.36, 0, .13, .26,
                    -.36, 0, -.85); line(out, .10, 0, .13, -.20, .56,
                    0, .88, .20, .56, 0, .13); }
            case 5 -> { line(out, .10, 0, -.91, -.19, -.33, .18, .16,
                    -.14, .72, 0, .91); line(out, .075, -.20, -.10,
                    .21, -.26); }
            // The default branch only ever sees id 6, because the guard above has already rejected
            // every other value.
            default -> line(out, .14, 0, -.91, -.20, -.42, .20,
                    -.13, -.20, .21, .12, .52, 0, .92);
        }
        // Math.min caps the side marks at two. With 1 charge only the central glyph is drawn, 2
        // charges add s=1, and 3 or more add s=1 and s=2.
        for (int s = 1; s < Math.min(charges, 3); s++) {
            double direction = s == 1 ? -1D : 1D;
            // The mirror sink negates only x. The side-mark coordinates below are written for
            // positive x and land on the negative side when direction is -1.
            Sink mirror = (ax, ay, bx, by, cx, cy, dx, dy) -> out.quad(
                    ax * direction, ay, bx * direction, by,
                    cx * direction, cy, dx * direction, dy);
            switch (classId) {
                case 0 -> {
                    line(mirror, .11, .10, .30, .66, .09, .88,
                            -.28, .60, -.16, .29, -.36);
                    line(mirror, .075, .33, .36, .70, .55, .87, .27);
                }
                case 1 -> {
                    line(mirror, .105, .20, .32, .78, -.15, .82,
                            -.65, .51, -.33, .28, -.27);
                    line(mirror, .09, .30, .54, .70, .28, .89, .48);
                }
                case 2 -> line(mirror, .105, .30, .70, .46, -.18,
                        .85, -.62, .65, -.06, .83, .19);
                case 3 -> {
                    line(mirror, .11, .22, .53, .73, .20, .88,
                            -.25, .62, -.65, .26, -.72);
                    line(mirror, .08, .24, -.40, .55, -.26, .58,
                            .04, .34, .16);
                }
                case 4 -> {
                    line(mirror, .10, .20, .49, .67, .18, .42, -.05,
                            .77, -.38, .60, -.70);
                    line(mirror, .075, .38, .52, .72, .68, .89, .36);
                }
                case 5 -> line(mirror, .095, .20, .38, .78, -.65,
                        .62, -.15, .84, -.25, .46, .56);
                default -> line(mirror, .12, .24, .59, .44, -.47,
                        .87, -.76, .65, -.13, .88, -.28, .70, .30);
            }
        }
    }
}
