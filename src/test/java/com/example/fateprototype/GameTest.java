package com.example.fateprototype;

import com.example.fateprototype.entity.ServantEntity;

import host.Launcher;

/** Boots the mod through the stand-in launcher and plays player actions, as the start command does. */
abstract class GameTest {
    /**
     * Each test starts in a fresh game at seed 0. summon replaces it with a game at its own seed.
     */
    Launcher game = Launcher.start(0);

    String run(String... actions) {
        StringBuilder out = new StringBuilder();
        for (String action : actions) out.append(game.exec(action));
        return out.toString();
    }

    /** A new world whose Heroic Relic gives: 0 Saber, 3 Caster, 4 Archer, 8080 Lancer. */
    ServantEntity summon(long seed) {
        game = Launcher.start(seed);
        run("give heroic_relic", "use");
        return servant();
    }

    ServantEntity servant() {
        // Fails the test outright when no servant exists.
        return (ServantEntity) game.servant().orElseThrow();
    }
}
