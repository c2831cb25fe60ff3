/*
 * A tameable, GeckoLib-animated mob summoned for a master. Values the client's animations need are
 * kept in synched entity data: class, spirit form, downed countdown, combat pose, attack timer and
 * counter, and cast progress. Posture, the two cooldowns and the 9-slot inventory are plain
 * fields. The server tick counts the timers down, regains posture, lets a Caster summon a zombie
 * familiar and advances a Noble Phantasm cast. Lethal damage leaves the servant downed at 1 health
 * instead of dead, until restore() or the countdown ends it.
 */
package com.example.fateprototype.entity;

import com.example.fateprototype.master.MasterData;
import com.example.fateprototype.menu.ServantInventoryMenu;
import com.example.fateprototype.registry.ModEntityTypes;
import com.example.fateprototype.registry.ModItems;
import com.example.fateprototype.servant.ArcherAnimations;
import com.example.fateprototype.servant.ArtoriaAnimations;
import com.example.fateprototype.servant.ServantClass;
import com.example.fateprototype.servant.ability.ServantNoblePhantasms;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The summoned servant. Everything the client's renderers read lives in the synched entity data;
 * the cooldowns and posture are server-side and reach the master through the HUD payload.
 */
public class ServantEntity extends TamableAnimal implements GeoEntity {
    /**
     * The class travels as its ordinal and is turned back into a ServantClass through
     * ServantClass.byId.
     */
    private static final EntityDataAccessor<Integer> SERVANT_CLASS = SynchedEntityData.defineId(ServantEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> SPIRIT_FORM = SynchedEntityData.defineId(ServantEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Counts down from DOWNED_DURATION; any value above zero means downed.
     */
    private static final EntityDataAccessor<Integer> DOWNED_TICKS = SynchedEntityData.defineId(ServantEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> COMBAT_POSE = SynchedEntityData.defineId(ServantEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS = SynchedEntityData.defineId(ServantEntity.class, EntityDataSerializers.INT);
    /**
     * Goes up once per finished attack animation; the Artoria and Archer getters take it modulo 3
     * and modulo 4 to pick a swing variant.
     */
    private static final EntityDataAccessor<Integer> ATTACK_COUNTER = SynchedEntityData.defineId(ServantEntity.class, EntityDataSerializers.INT);
    /**
     * -1 while not casting, otherwise the ticks since the Noble Phantasm started.
     */
    private static final EntityDataAccessor<Integer> CAST_TICKS = SynchedEntityData.defineId(ServantEntity.class, EntityDataSerializers.INT);

    /**
     * Durations in ticks: 200 downed (10 seconds at 20 ticks a second), 10 per attack animation,
     * 400 between familiar summons and 58 per Noble Phantasm cast.
     */
    private static final int DOWNED_DURATION = 200;
    private static final int ATTACK_ANIMATION_DURATION = 10;
    private static final int CASTER_ABILITY_COOLDOWN = 400;
    private static final int CAST_DURATION = 58;
    /**
     * Posture loses each hit's full amount and regains 1 point every 20 ticks, so an empty bar
     * takes 2000 ticks to refill.
     */
    private static final float MAX_POSTURE = 100.0F;
    private static final float REVEAL_TICKS = 40.0F;

    /**
     * ServantInventoryMenu's slots point at this same container, so moving items in the menu
     * changes it directly; it is saved under Inventory.
     */
    private final SimpleContainer inventory = new SimpleContainer(9);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private float posture = MAX_POSTURE;
    /**
     * Posture and both cooldowns are neither saved nor synched, so a reloaded servant starts at
     * full posture with no cooldowns.
     */
    private int abilityCooldownTicks;
    private int noblePhantasmCooldownTicks;

    public ServantEntity(EntityType<? extends ServantEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createMobAttributes().add(Attributes.MAX_HEALTH, 60.0).add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.ATTACK_DAMAGE, 8.0).add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults: class id 0, not in spirit form or downed, no pose or attack, and a cast value
        // of -1, meaning not casting.
        builder.define(SERVANT_CLASS, 0).define(SPIRIT_FORM, false).define(DOWNED_TICKS, 0).define(COMBAT_POSE, false)
                .define(ATTACK_ANIMATION_TICKS, 0).define(ATTACK_COUNTER, 0).define(CAST_TICKS, -1);
    }

    @Override
    protected void registerGoals() {
        // Lower priority numbers run first: floating, then sitting when ordered, then melee, then
        // following the owner.
        goalSelector.addGoal(1, new FloatGoal(this));
        goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
        // Chases at 1.2 times base speed; true keeps the pursuit going when the target is out of
        // sight.
        goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2, true));
        // Starts following once the owner is more than 6 blocks away and stops within 2.
        goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.0, 6.0F, 2.0F));
        // Targets come first from whoever hurt the owner, then whoever the owner attacked, then
        // whoever hurt the servant.
        targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        targetSelector.addGoal(3, new HurtByTargetGoal(this));
    }

    @Override
    public void tick() {
        super.tick();
        // Every step below writes server-only fields or synched data, so the client only receives
        // the results.
        if (level().isClientSide) return;
        // One tick of the downed countdown; at zero isDowned turns false, and the servant moves
        // and fights again at whatever health it has.
        if (isDowned()) entityData.set(DOWNED_TICKS, getDownedTicks() - 1);
        int attackTicks = entityData.get(ATTACK_ANIMATION_TICKS);
        if (attackTicks > 0) {
            entityData.set(ATTACK_ANIMATION_TICKS, attackTicks - 1);
            // The variant moves on once the animation has played, so the first hit shows variant 0.
            if (attackTicks == 1) entityData.set(ATTACK_COUNTER, entityData.get(ATTACK_COUNTER) + 1);
        }
        if (abilityCooldownTicks > 0) abilityCooldownTicks--;
        if (noblePhantasmCooldownTicks > 0) noblePhantasmCooldownTicks--;
        // tickCount % 20 runs this once a second; Math.min caps posture at 100.
        if (tickCount % 20 == 0) posture = Math.min(MAX_POSTURE, posture + 1.0F);

        LivingEntity target = getTarget();
        boolean liveTarget = target != null && target.isAlive();
        // The pose is recomputed every tick, so it drops as soon as the target dies or is cleared.
        entityData.set(COMBAT_POSE, liveTarget);
        // Only a Caster with a live target and no cooldown summons; a successful summon sets the
        // cooldown to 400, so there is at most one familiar per 400 ticks.
        if (liveTarget && getServantClass() == ServantClass.CASTER && abilityCooldownTicks == 0) summonFamiliar(target);

        int castTicks = entityData.get(CAST_TICKS);
        if (castTicks >= 0) {
            // The counter goes up before the checks. A cast started at 0 calls release on the tick
            // it reaches RELEASE_TICK and goes back to -1 on the tick it reaches 58.
            castTicks++;
            if (castTicks == ServantNoblePhantasms.RELEASE_TICK) ServantNoblePhantasms.release(this);
            entityData.set(CAST_TICKS, castTicks >= CAST_DURATION ? -1 : castTicks);
        }
    }

    private void summonFamiliar(LivingEntity target) {
        Zombie familiar = ModEntityTypes.CASTER_FAMILIAR.get().create(level());
        // When create returns null, no cooldown is set and the next tick tries again.
        if (familiar == null) return;
        // The familiar spawns one block east of the servant, already aimed at the servant's
        // target.
        familiar.setPos(getX() + 1.0, getY(), getZ());
        familiar.setTarget(target);
        level().addFreshEntity(familiar);
        abilityCooldownTicks = CASTER_ABILITY_COOLDOWN;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // The kill command still kills; other damage is blocked in spirit form and while downed.
        if (source.is(DamageTypes.GENERIC_KILL)) return super.hurt(source, amount);
        // The client never applies damage, and returning false makes the hit count as blocked.
        if (level().isClientSide || isSpiritForm() || isDowned()) return false;
        // Posture takes the amount as passed in and never drops below 0.
        posture = Math.max(0.0F, posture - amount);
        // The check compares the raw amount with current health. At 10 health an 8-damage hit goes
        // through normally, while a 10-damage hit is turned into the downed state.
        if (amount < getHealth()) return super.hurt(source, amount);
        // Damage that would kill leaves the servant downed at 1 health instead.
        setHealth(1.0F);
        entityData.set(DOWNED_TICKS, DOWNED_DURATION);
        // A downed servant drops any cast in progress and its target, and true reports the hit as
        // landed.
        entityData.set(CAST_TICKS, -1);
        setTarget(null);
        return true;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // A downed or spirit-form servant deals no melee damage, so MeleeAttackGoal's swings do
        // nothing.
        if (isDowned() || isSpiritForm()) return false;
        boolean hit = super.doHurtTarget(target);
        // Only a landed hit starts the 10-tick animation; tick() counts it down and advances
        // ATTACK_COUNTER when it ends.
        if (hit) entityData.set(ATTACK_ANIMATION_TICKS, ATTACK_ANIMATION_DURATION);
        return hit;
    }

    @Override
    protected boolean isImmobile() {
        // Immobility stops the servant's movement input for the whole time it is downed.
        return super.isImmobile() || isDowned();
    }

    @Override
    public void die(DamageSource source) {
        if (getOwner() instanceof Player owner) MasterData.clearServant(owner, this);
        super.die(source);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Anyone but the owner gets the vanilla tamed-animal interaction. The owner opens the
        // inventory menu, titled with the class name, and the buffer carries the entity id that
        // the client-side ServantInventoryMenu constructor reads back.
        if (!isOwnedBy(player)) return super.mobInteract(player, hand);
        player.openMenu(new SimpleMenuProvider((id, playerInventory, opener) -> new ServantInventoryMenu(id, playerInventory, this),
                Component.translatable(getServantClass().translationKey())), buffer -> buffer.writeVarInt(getId()));
        return InteractionResult.sidedSuccess(level().isClientSide);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The class is saved by ordinal, so reordering ServantClass changes which class a saved
        // servant loads as.
        tag.putInt("ServantClass", getServantClass().ordinal());
        tag.putBoolean("SpiritForm", isSpiritForm());
        tag.put("Inventory", inventory.createTag(registryAccess()));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setServantClass(ServantClass.byId(tag.getInt("ServantClass")));
        setSpiritForm(tag.getBoolean("SpiritForm"));
        inventory.fromTag(tag.getList("Inventory", Tag.TAG_COMPOUND), registryAccess());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Both sets are registered on every servant; each stops itself for the other classes.
        ArtoriaAnimations.register(this, controllers);
        ArcherAnimations.register(this, controllers);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public ServantClass getServantClass() {
        // Decodes the synched ordinal on every call, on either side.
        return ServantClass.byId(entityData.get(SERVANT_CLASS));
    }

    public void setServantClass(ServantClass servantClass) {
        entityData.set(SERVANT_CLASS, servantClass.ordinal());
    }

    public SimpleContainer getInventory() {
        return inventory;
    }

    /** Puts an Archer Bow in the inventory unless it already holds one. */
    public void supplyInitialArcherBow() {
        // Scans every slot for an Archer Bow first, so a repeated call adds no second bow;
        // addItem's leftover is not used, so with a full inventory no bow is added.
        if (!inventory.hasAnyMatching(stack -> stack.is(ModItems.ARCHER_BOW.get()))) inventory.addItem(new ItemStack(ModItems.ARCHER_BOW.get()));
    }

    /** The summon reveal runs from 0 to 1 over the first 40 ticks. */
    public float getSummonRevealProgress(float partialTick) {
        // At tickCount 20 and partialTick 0.5 this gives 20.5 / 40 = 0.5125; from tick 40 on it
        // stays 1. tickCount starts at 0 when the entity is loaded, so a reloaded servant plays
        // the reveal again.
        return Math.min(1.0F, (tickCount + partialTick) / REVEAL_TICKS);
    }

    public boolean isSpiritForm() {
        return entityData.get(SPIRIT_FORM);
    }

    public void setSpiritForm(boolean spiritForm) {
        entityData.set(SPIRIT_FORM, spiritForm);
    }

    public int getDownedTicks() {
        return entityData.get(DOWNED_TICKS);
    }

    public boolean isDowned() {
        return getDownedTicks() > 0;
    }

    /** Full health and no longer downed, as a command spell restores it. */
    public void restore() {
        // Clearing the countdown makes isDowned false at once, so movement and attacks resume on
        // the same tick.
        setHealth(getMaxHealth());
        entityData.set(DOWNED_TICKS, 0);
    }

    public float getPosture() {
        return posture;
    }

    public float getMaxPosture() {
        return MAX_POSTURE;
    }

    public boolean isDesperate() {
        // With 60 max health the servant is desperate at 15 health or less.
        return getHealth() <= getMaxHealth() / 4.0F;
    }

    public boolean isArtoriaCombatPose() {
        return entityData.get(COMBAT_POSE);
    }

    public boolean isArtoriaAttackAnimation() {
        return entityData.get(ATTACK_ANIMATION_TICKS) > 0;
    }

    public int getArtoriaAttackVariant() {
        return entityData.get(ATTACK_COUNTER) % 3;
    }

    public int getArcherAttackVariant() {
        return entityData.get(ATTACK_COUNTER) % 4;
    }

    public int getAbilityCooldownTicks() {
        return abilityCooldownTicks;
    }

    public int getNoblePhantasmCooldownTicks() {
        return noblePhantasmCooldownTicks;
    }

    /** Starts the cast; the release follows at ServantNoblePhantasms.RELEASE_TICK. */
    public void startNoblePhantasm(int cooldownTicks) {
        // The caller picks the cooldown, and nothing here checks that the previous one has run
        // out; setting 0 restarts any cast already running.
        noblePhantasmCooldownTicks = cooldownTicks;
        entityData.set(CAST_TICKS, 0);
    }

    public boolean isArtoriaCastingAnimation() {
        return entityData.get(CAST_TICKS) >= 0;
    }

    public float getNoblePhantasmAnimationProgress(float partialTick) {
        // Runs from 0 toward 1 over the 58-tick cast; 29 ticks in with partialTick 0 it gives 0.5.
        return isArtoriaCastingAnimation() ? (entityData.get(CAST_TICKS) + partialTick) / CAST_DURATION : 0.0F;
    }

    public float getNoblePhantasmAnimationScale(float partialTick) {
        // sin(pi * progress) rises from 0 to 1 at mid-cast and falls back to 0, so the effect
        // swells and fades, peaking at progress 0.5.
        return isArtoriaCastingAnimation() ? (float) Math.sin(Math.PI * getNoblePhantasmAnimationProgress(partialTick)) : 0.0F;
    }
}
