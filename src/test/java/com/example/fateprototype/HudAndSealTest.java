/*
 * Drives the HUD overlay, the command seal renderer and the seal geometry through game actions and
 * direct calls, then checks drawn frame text, quad counts and mirrored coordinates. It also checks
 * that the seal mixin is declared for the game, and that three payload codecs read back what they
 * wrote with no bytes left over.
 */
package com.example.fateprototype;

import static org.junit.jupiter.api.Assertions.*;

import com.example.fateprototype.client.CommandSealGeometry;
import com.example.fateprototype.client.CommandSealRenderer;
import com.example.fateprototype.client.ServantHudOverlay;
import com.example.fateprototype.master.MasterData;
import com.example.fateprototype.network.CommandSealPayload;
import com.example.fateprototype.network.ServantHudPayload;
import com.example.fateprototype.network.ServantVisualEffectPayload;
import com.example.fateprototype.servant.visual.ServantVisualEffect;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class HudAndSealTest extends GameTest {
    @Test
    void hudShowsTheServantState() {
        // Before any summon the overlay has no servant state, so no HP label is drawn.
        assertFalse(run("tick 10", "frame").contains("HP"));
        summon(3);
        run("spawn zombie", "target", "tick 10");
        assertTrue(run("frame").contains("text: Caster | Materialized | HP | 60/60 | Prana | 100/100 | Posture | 100/100 | NP | Ready | Ability: 0:20"));
        run("hurt 200", "tick 10");
        // 200 damage is expected to leave the servant downed at 1 of 60 health rather than gone.
        assertTrue(run("frame").contains("Caster | Downed 10 | HP | 1/60"));
    }

    @Test
    void hudFractionRatioAndTimer() {
        // Class id 1 is Archer by ServantClass order. Health 0.2 is expected to show as 1, and
        // 1250 cooldown ticks, 62.5 seconds at 20 ticks a second, as 1:03. A zero max posture
        // still prints 0/0.
        ServantHudOverlay.update(new ServantHudPayload(true, 1, 0.2F, 60, 0, 0, 10, 100, 1250, 1250, false, true, 0));
        assertTrue(run("frame").contains("text: Archer | Spirit Form | HP | 1/60 | Prana | 10/100 | Posture | 0/0 | NP | 1:03 | Ability: 1:03"));
    }

    @Test
    void sealsFollowTheSpellsLeft() {
        summon(0);
        run("tick 10");
        // Three spells on a Saber draw 17 quads and two draw 11, so each charge adds 6, giving 5,
        // 11 and 17.
        assertTrue(run("frame").contains("quads fateprototype_command_seal: 17"));
        MasterData.spendCommandSpell(game.player);
        run("tick 10");
        assertTrue(run("frame").contains("quads fateprototype_command_seal: 11"));
        // Class id 7 lies past the seven classes, so nothing is drawn even with three charges.
        CommandSealRenderer.update(new CommandSealPayload(game.player.getUUID(), 7, 3));
        assertFalse(run("frame").contains("fateprototype_command_seal"));
    }

    @Test
    void sealCacheKeepsTheNewest256AndClearsOnLogout() {
        List<UUID> players = new ArrayList<>();
        // This loop adds 257 players with one charge each. At i = 200, player 1 is updated again
        // with three charges, which makes it recent, so the single eviction falls on player 0.
        // Player 1 still draws 17 quads and player 256 draws 5.
        for (int i = 0; i < 257; i++) {
            players.add(UUID.randomUUID());
            CommandSealRenderer.update(new CommandSealPayload(players.get(i), 0, 1));
            if (i == 200) CommandSealRenderer.update(new CommandSealPayload(players.get(1), 0, 3));
        }
        assertEquals(0, sealQuads(players.get(0)));
        assertEquals(17, sealQuads(players.get(1)));
        assertEquals(5, sealQuads(players.get(256)));
        // Starting a new game is expected to empty the cache, so even the newest player draws
        // nothing.
        game = host.Launcher.start(0);
        assertEquals(0, sealQuads(players.get(256)));
    }

    private int sealQuads(UUID id) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        ModelPart arm = new HumanoidModel<>(Minecraft.getInstance().getEntityModels().bakeLayer(ModelLayers.PLAYER)).rightArm;
        CommandSealRenderer.drawArm(new PoseStack(), buffers, new AbstractClientPlayer(game.clientLevel, id, PlayerSkin.Model.SLIM), arm, true);
        return buffers.quads("fateprototype_command_seal");
    }

    @Test
    void firstPersonSealMixinIsDeclaredForTheRealGame() throws Exception {
        assertTrue(new String(getClass().getResourceAsStream("/fateprototype.mixins.json").readAllBytes()).contains("\"client.PlayerHandSealMixin\""));
        assertTrue(new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes()).contains("config=\"fateprototype.mixins.json\""));
        // getDeclaredMethod throws NoSuchMethodException, failing the test, if PlayerRenderer has
        // no renderHand with this signature for the mixin to target.
        PlayerRenderer.class.getDeclaredMethod("renderHand", PoseStack.class, MultiBufferSource.class, int.class, AbstractClientPlayer.class, ModelPart.class, ModelPart.class);
    }

    @Test
    void sealGeometryBoundsAndMirroredMarks() {
        // Class ids -1 and 7 and zero charges draw nothing; nine charges draw as many quads as
        // three, so charges are capped at 3.
        assertEquals(0, quads(-1, 3).size());
        assertEquals(0, quads(7, 3).size());
        assertEquals(0, quads(0, 0).size());
        assertEquals(quads(0, 3).size(), quads(0, 9).size());
        List<double[]> one = quads(6, 1), two = quads(6, 2), three = quads(6, 3);
        // Quads are appended charge by charge, so these sublists hold the quads that the second
        // and third charges add.
        List<double[]> left = two.subList(one.size(), two.size()), right = three.subList(two.size(), three.size());
        assertEquals(left.size(), right.size());
        for (int i = 0; i < left.size(); i++) {
            // Even indexes hold x and odd ones hold y, so the third mark must equal the second
            // with x negated, mirrored across x = 0.
            for (int c = 0; c < 8; c++) assertEquals(c % 2 == 0 ? -left.get(i)[c] : left.get(i)[c], right.get(i)[c], 1e-9);
        }
    }

    private static List<double[]> quads(int classId, int charges) {
        List<double[]> out = new ArrayList<>();
        CommandSealGeometry.draw(classId, charges, (ax, ay, bx, by, cx, cy, dx, dy) -> out.add(new double[]{ax, ay, bx, by, cx, cy, dx, dy}));
        return out;
    }

    @Test
    void codecsRoundTrip() {
        ServantHudPayload hud = new ServantHudPayload(true, 4, 1, 2, 3, 4, 5, 6, 7, 8, true, false, 9);
        assertEquals(hud, roundTrip(ServantHudPayload.STREAM_CODEC, hud));
        CommandSealPayload seal = new CommandSealPayload(UUID.randomUUID(), 5, 2);
        assertEquals(seal, roundTrip(CommandSealPayload.STREAM_CODEC, seal));
        ServantVisualEffectPayload effect = new ServantVisualEffectPayload(ServantVisualEffect.EXCALIBUR_IMPACT, new Vec3(1, 2, 3), new Vec3(4, 5, 6));
        ServantVisualEffectPayload back = roundTrip(ServantVisualEffectPayload.STREAM_CODEC, effect);
        assertEquals(effect.effect(), back.effect());
        assertEquals(effect.origin().toString() + effect.target(), back.origin().toString() + back.target());
    }

    private static <T> T roundTrip(StreamCodec<RegistryFriendlyByteBuf, T> codec, T value) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, value);
        T decoded = codec.decode(buffer);
        // Leftover bytes would mean the encoder and decoder disagree on field count or order.
        assertEquals(0, buffer.readableBytes());
        return decoded;
    }
}
