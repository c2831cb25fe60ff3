// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
  private List<Goal> goals = new ArrayList<>();
  /**
   * Priority is ignored here, unlike Minecraft, which orders goals by it.
   */
  public void addGoal(int priority, Goal goal) { goals.add(goal); }
}
