// Stand-in for Minecraft's DeltaTracker.
package net.minecraft.client;
@FunctionalInterface
public interface DeltaTracker { float getGameTimeDeltaPartialTick(boolean runsNormally); }
