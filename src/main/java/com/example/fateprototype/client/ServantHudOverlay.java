/*
 * Holds the latest servant HUD payload and draws it over the game GUI after each frame's vanilla
 * GUI pass. `update` and `logout` write the shared static `lastPayload`, and `render` reads it.
 * The layout has a class seal and class name on the left, with a state line, health, prana and
 * posture bars, a noble phantasm bar and an optional ability timer on the right. The whole block
 * is scaled down to fit the screen.
 */
package com.example.fateprototype.client;

import com.example.fateprototype.network.ServantHudPayload;
import com.example.fateprototype.servant.ServantClass;
import com.example.fateprototype.servant.ability.ServantNoblePhantasms;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

import org.joml.Matrix4f;

@EventBusSubscriber(modid = "fateprototype", value = Dist.CLIENT)
public final class ServantHudOverlay {
    /**
     * Shared by `update`, `logout` and `render`. It starts as `HIDDEN`, and `logout` resets it to
     * `HIDDEN` so a payload from one session does not carry into the next.
     */
    private static ServantHudPayload lastPayload = ServantHudPayload.HIDDEN;

    private ServantHudOverlay() {
    }

    /**
     * Replaces the whole payload at once, and the next rendered frame picks it up.
     */
    public static void update(ServantHudPayload payload) {
        lastPayload = payload;
    }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
        lastPayload = ServantHudPayload.HIDDEN;
    }

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Nothing is drawn while the payload is hidden, when `maxHealth` is zero or negative, with
        // no local player, or while the GUI is hidden.
        if (!lastPayload.visible() || lastPayload.maxHealth() <= 0F || minecraft.player == null || minecraft.options.hideGui) {
            return;
        }

        GuiGraphics g = event.getGuiGraphics();
        var font = minecraft.font;
        ServantClass servantClass = ServantClass.byId(lastPayload.servantClassId());
        String hp = "HP";
        String prana = tr("prana");
        String posture = tr("posture");
        String np = tr("np");
        // The label column is the widest of the four labels plus a 7 px gap before the bars.
        int largestLabel = Math.max(Math.max(font.width(hp), font.width(prana)), Math.max(font.width(posture), font.width(np)));
        int labelWidth = largestLabel + 7;
        final int seal = 28;
        final int barWidth = 122;
        final int height = 105;
        // The emblem column is at least 64 px wide (two seal sizes plus 8) and grows to fit the
        // class name plus 8.
        final int emblemWidth = Math.max(seal * 2 + 8, font.width(Component.translatable(servantClass.translationKey())) + 8);
        // Example: with `emblemWidth` 64 and a widest label of 30, `width` = 64 + 10 + 37 + 122 =
        // 233; on a 200-wide GUI, scale = (200 - 16) / 233 ≈ 0.79.
        final int width = emblemWidth + 10 + labelWidth + barWidth;
        // Shrink the HUD so it fits on small screens.
        float scale = Math.min(1.0F, Math.min((g.guiWidth() - 16.0F) / width, (g.guiHeight() - 24.0F) / height));
        // The scale is zero or negative only when the GUI is at most 16 wide or 24 tall, and
        // drawing is skipped before the pose push.
        if (scale <= 0.0F) {
            return;
        }

        g.pose().pushPose();
        // The 8 and 12 offsets are half of the 16 and 24 margins subtracted when computing the
        // scale.
        g.pose().translate(8.0F, 12.0F, 0.0F);
        g.pose().scale(scale, scale, 1.0F);
        final int labelX = emblemWidth + 10;
        final int barX = labelX + labelWidth;
        // The seal is centred in the emblem column at y = 36 with size 28; the class ordinal
        // selects which seal shape is drawn. The class name sits below it at y = 8 + 56 + 7 = 71.
        drawSeal(g, servantClass.ordinal(), emblemWidth / 2.0F, 8 + seal, seal);
        g.drawCenteredString(font, Component.translatable(servantClass.translationKey()), emblemWidth / 2, 8 + seal * 2 + 7, 0xFFFFE8E8);

        boolean downed = lastPayload.downedTicks() > 0;
        // Downed ticks are rounded up to whole seconds, so 21 ticks shows 2 and 20 ticks shows 1.
        String state = downed
            ? Component.translatable("hud.fateprototype.downed", (lastPayload.downedTicks() + 19) / 20).getString()
            : tr(lastPayload.spiritForm() ? "spirit_form" : "materialized");
        g.drawString(font, state, labelX, 1, downed ? 0xFFFF7777 : lastPayload.spiritForm() ? 0xFFB4C9FF : 0xFFEDE5D4);

        // The bars are stacked 18 px apart, at y = 18, 36, 54 and 72.
        drawBar(g, font, labelX, barX, 18, barWidth, hp, fraction(lastPayload.health(), lastPayload.maxHealth()), ratio(lastPayload.health(), lastPayload.maxHealth()), 0xFFE04753);
        drawBar(g, font, labelX, barX, 36, barWidth, prana, fraction(lastPayload.prana(), lastPayload.maxPrana()), ratio(lastPayload.prana(), lastPayload.maxPrana()), 0xFF409ED6);
        drawBar(g, font, labelX, barX, 54, barWidth, posture, fraction(lastPayload.posture(), lastPayload.maxPosture()), ratio(lastPayload.posture(), lastPayload.maxPosture()), 0xFFDEB24B);
        int npCooldown = lastPayload.noblePhantasmCooldownTicks();
        float npPranaCost = ServantNoblePhantasms.pranaCost();
        // Priority is the cooldown timer first, then unavailable when downed or in spirit form,
        // then charging while prana is below the cost, then ready.
        String npLabel = npCooldown > 0
            ? timer(npCooldown)
            : tr(downed || lastPayload.spiritForm() ? "np_unavailable" : lastPayload.prana() < npPranaCost ? "noble_phantasm_charge" : "noble_phantasm_ready");
        // During cooldown the bar fills as time runs out; for example, 150 of 600 ticks remaining
        // gives 0.75. Otherwise it shows prana towards the cost, capped at full.
        float npRatio = npCooldown > 0
            ? 1.0F - ratio(npCooldown, ServantNoblePhantasms.cooldownTicks())
            : ratio(lastPayload.prana(), npPranaCost);
        drawBar(g, font, labelX, barX, 72, barWidth, np, npLabel, npRatio, 0xFF9680C0);

        // The ability timer appears only while that cooldown is running, on the row below the last
        // bar.
        if (lastPayload.abilityCooldownTicks() > 0) {
            g.drawString(font, tr("ability") + ": " + timer(lastPayload.abilityCooldownTicks()), labelX, 91, 0xFFDCD5ED);
        }
        // This pairs with the `pushPose` above, and every early return happens before that push.
        g.pose().popPose();
    }

    private static String tr(String key) {
        return Component.translatable("hud.fateprototype." + key).getString();
    }

    /**
     * Both numbers are rounded up, so 12.1 of 20 shows "13/20" and any positive value never reads
     * as 0.
     */
    private static String fraction(float value, float max) {
        return (int) Math.ceil(value) + "/" + (int) Math.ceil(max);
    }

    /**
     * Clamped to 0..1, and it returns 0 instead of dividing when `max` is zero or negative.
     */
    private static float ratio(float value, float max) {
        return max <= 0f ? 0f : Math.max(0f, Math.min(1f, value / max));
    }

    /**
     * Negative ticks count as 0, and partial seconds round up; for example, 1250 ticks is 63 s,
     * shown as "1:03".
     */
    private static String timer(int ticks) {
        int seconds = (Math.max(0, ticks) + 19) / 20;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Each bar is drawn as a one-pixel dark frame, then a translucent track, then the coloured
     * fill with a light top row and a shaded bottom row. The value text is centred over the whole
     * bar.
     */
    private static void drawBar(GuiGraphics g, Font font, int labelX, int x, int y, int width, String label, String value, float ratio, int color) {
        g.drawString(font, label, labelX, y + 2, 0xFFF4EBEB);
        g.fill(x - 1, y - 1, x + width + 1, y + 12, 0xC01A141B);
        g.fill(x, y, x + width, y + 11, 0x55201926);
        // For example, a ratio of 0.5 on width 122 fills 61 px; a fill of 0 skips all three fill
        // rectangles.
        int fill = Math.round(width * ratio);
        if (fill > 0) {
            g.fill(x, y, x + fill, y + 11, color);
            g.fill(x, y, x + fill, y + 1, 0x60FFFFFF);
            g.fill(x, y + 10, x + fill, y + 11, 0x40000000);
        }
        g.drawCenteredString(font, value, x + width / 2, y + 2, 0xFFFFFFFF);
    }

    /**
     * Subclassing gives access to `RenderType`'s protected `create` method and state constants.
     * `INK` is the only member read outside this class.
     */
    private static final class SealRenderType extends RenderType {
        private SealRenderType() {
            super("unused", DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, 256, false, false, () -> {}, () -> {});
        }

        /**
         * Position-and-colour quads drawn with the GUI shader and translucent blending, with no
         * culling and no depth test, and writing colour only, so the seal never touches the depth
         * buffer.
         */
        private static final RenderType INK = create(
            "fateprototype_hud_seal",
            DefaultVertexFormat.POSITION_COLOR,
            VertexFormat.Mode.QUADS,
            8192,
            false,
            false,
            RenderType.CompositeState.builder()
                .setShaderState(RENDERTYPE_GUI_SHADER)
                .setTransparencyState(TRANSLUCENT_TRANSPARENCY)
                .setCullState(NO_CULL)
                .setDepthTestState(NO_DEPTH_TEST)
                .setWriteMaskState(COLOR_WRITE)
                .createCompositeState(false)
        );
    }

    /**
     * `CommandSealGeometry` reports each quad through the callback as four corners. Each corner is
     * scaled by `size` around (`x`, `y`) and transformed by the current pose, so the HUD scale
     * applies to the seal too.
     */
    private static void drawSeal(GuiGraphics g, int type, float x, float y, float size) {
        // Flushing first submits earlier GUI draws, so they are drawn before the seal.
        g.flush();
        VertexConsumer vertices = g.bufferSource().getBuffer(SealRenderType.INK);
        Matrix4f matrix = g.pose().last().pose();
        CommandSealGeometry.draw(type, 3, (ax, ay, bx, by, cx, cy, dx, dy) -> {
            // The shoelace sum is twice the signed area of the quad; when it is negative, the
            // corners are emitted in reverse so every quad has the same winding.
            double cross = ax * by - ay * bx + bx * cy - by * cx + cx * dy - cy * dx + dx * ay - dy * ax;
            double[] points = cross >= 0 ? new double[]{ax, ay, bx, by, cx, cy, dx, dy}
                : new double[]{dx, dy, cx, cy, bx, by, ax, ay};
            for (int point = 0; point < points.length; point += 2) {
                vertices.addVertex(matrix, x + (float) points[point] * size, y + (float) points[point + 1] * size, 0f).setColor(0xFFE52745);
            }
        });
        // This second flush draws the seal vertices now, before the class name and bars that
        // follow.
        g.flush();
    }
}
