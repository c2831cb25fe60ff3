// Stand-in host: boots the mod on the class path as NeoForge would, plays a one-player game and reads player actions from stdin.
package host;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;
public class Launcher {
  private static final StringBuilder OUT = new StringBuilder();
  private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
  private static final Map<PlayerSkin.Model, PlayerRenderer> PLAYER_RENDERERS = new EnumMap<>(PlayerSkin.Model.class);
  private static final List<KeyMapping> KEYS = new ArrayList<>();
  private static String modId, summary;
  private static Launcher current;
  public final ServerLevel level;
  public final ServerPlayer player;
  public final ClientLevel clientLevel;
  public final AbstractClientPlayer clientPlayer;
  static { System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory"); }
  public static void say(String line) { OUT.append(line).append('\n'); }
  public static synchronized Launcher start(long seed) {
    if (summary == null) summary = boot();
    if (current != null) current.stop();
    OUT.setLength(0);
    current = new Launcher(seed);
    return current;
  }
  public static String summary() { return summary; }
  private Launcher(long seed) {
    MinecraftServer server = new MinecraftServer();
    level = new ServerLevel(server, seed);
    player = new ServerPlayer(level, UUID.nameUUIDFromBytes("player".getBytes(StandardCharsets.UTF_8)));
    level.getAllEntities().add(player);
    server.start(level, player);
    clientLevel = new ClientLevel(level);
    clientPlayer = new AbstractClientPlayer(clientLevel, player.getUUID(), PlayerSkin.Model.WIDE);
    clientLevel.addPlayer(clientPlayer);
    Minecraft.getInstance().join(server, clientLevel, clientPlayer);
    NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
  }
  private void stop() {
    NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
  }
  private static String boot() {
    try {
      Path root = Path.of(Launcher.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
      Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
      if (!id.find()) throw new IllegalStateException("neoforge.mods.toml names no mod");
      modId = id.group(1);
      Language.load("minecraft");
      Language.load(modId);
      Registries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace("zombie"), EntityType.ZOMBIE);
      AttributeSupplier.DEFAULTS.put(EntityType.ZOMBIE, Zombie.createAttributes().build());
      IEventBus modBus = BusBuilder.builder().build();
      List<Class<?>> classes = new ArrayList<>();
      try (Stream<Path> files = Files.walk(root)) {
        for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
          String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
          classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Launcher.class.getClassLoader()));
        }
      }
      for (Class<?> type : classes) {
        Mod mod = type.getAnnotation(Mod.class);
        // Only a constructor taking just an IEventBus is used; FML also accepts mod constructors
        // taking ModContainer or Dist.
        if (mod != null && mod.value().equals(modId)) type.getConstructor(IEventBus.class).newInstance(modBus);
      }
      for (Class<?> type : classes) {
        EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
        // Subscribers register whatever their sides, unlike NeoForge, which skips classes whose
        // value() excludes the running Dist.
        if (subscriber != null && subscriber.modid().equals(modId)) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
      }
      // Only these five registries get a RegisterEvent, in this order; NeoForge fires one for
      // every registry.
      for (Registry<?> registry : List.of(Registries.ARMOR_MATERIAL, Registries.ITEM, Registries.ENTITY_TYPE, Registries.MENU,
          Registries.CREATIVE_MODE_TAB)) {
        modBus.post(new RegisterEvent(registry));
      }
      modBus.post(new EntityAttributeCreationEvent());
      modBus.post(new RegisterPayloadHandlersEvent());
      modBus.post(new RegisterClientExtensionsEvent());
      KEYS.addAll(modBus.post(new RegisterKeyMappingsEvent()).mappings);
      modBus.post(new RegisterMenuScreensEvent());
      modBus.post(new FMLClientSetupEvent());
      // Only the player, slim player, zombie and two armor layers exist before mods add theirs,
      // whereas the game bakes every vanilla layer.
      Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
      layers.put(ModelLayers.PLAYER, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.0F), 0.0F), 64, 64));
      layers.put(ModelLayers.PLAYER_SLIM, layers.get(ModelLayers.PLAYER));
      layers.put(ModelLayers.ZOMBIE, layers.get(ModelLayers.PLAYER));
      layers.put(ModelLayers.PLAYER_INNER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32));
      layers.put(ModelLayers.PLAYER_OUTER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32));
      int vanillaLayers = layers.size();
      modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
      EntityModelSet models = new EntityModelSet(layers);
      Minecraft.getInstance().setEntityModels(models);
      EntityRendererProvider.Context context = new EntityRendererProvider.Context(models);
      modBus.post(new EntityRenderersEvent.RegisterRenderers()).providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
      for (PlayerSkin.Model skin : PlayerSkin.Model.values()) PLAYER_RENDERERS.put(skin, new PlayerRenderer(context, skin == PlayerSkin.Model.SLIM));
      modBus.post(new EntityRenderersEvent.AddLayers(PLAYER_RENDERERS));
      return "loaded " + modId + ": " + count(Registries.ITEM) + " items, " + count(Registries.ENTITY_TYPE) + " entity types, "
          + count(Registries.MENU) + " menu types, " + PayloadRegistrar.PAYLOADS.size() + " payloads; client: "
          + RENDERERS.size() + " renderers, " + (layers.size() - vanillaLayers) + " layer definitions, "
          + IClientItemExtensions.REGISTERED.size() + " armor extensions, " + RegisterMenuScreensEvent.SCREENS.size() + " menu screens, "
          + ItemProperties.count() + " item properties, " + PLAYER_RENDERERS.values().stream().mapToInt(PlayerRenderer::layerCount).sum()
          + " player layers, " + KEYS.size() + " key mappings";
    } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
      throw new IllegalStateException("Could not load the mod", e);
    }
  }
  private static long count(Registry<?> registry) {
    return registry.entries().keySet().stream().filter(key -> key.getNamespace().equals(modId)).count();
  }
  /** Runs one player action and returns what it printed. */
  public String exec(String line) {
    OUT.setLength(0);
    String[] words = line.trim().split("\\s+");
    Minecraft minecraft = Minecraft.getInstance();
    switch (words[0]) {
      case "give" -> {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Registries.ITEM.get(ResourceLocation.fromNamespaceAndPath(modId, words[1]))));
        say("main hand: " + player.getMainHandItem());
      }
      case "use" -> {
        InteractionResultHolder<ItemStack> result = player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
        player.setItemInHand(InteractionHand.MAIN_HAND, result.getObject());
        say("use: " + result.getResult() + ", main hand: " + player.getMainHandItem() + ", inventory: "
            + player.getInventory().items.stream().skip(1).filter(stack -> !stack.isEmpty()).toList());
      }
      case "interact" -> servant().ifPresent(servant -> say("interact: " + servant.interact(player, InteractionHand.MAIN_HAND)));
      case "hurt" -> servant().ifPresent(servant -> say("hurt: " + servant.hurt(level.damageSources().generic(), Float.parseFloat(words[1]))
          + ", health " + servant.getHealth()));
      case "spawn" -> {
        Zombie zombie = EntityType.ZOMBIE.create(level);
        Vec3 at = player.position().add(player.getLookAngle().scale(4.0));
        zombie.setPos(at.x, at.y, at.z);
        level.addFreshEntity(zombie);
      }
      case "target" -> servant().ifPresent(servant -> nearest(Mob.class, servant, other -> other != servant).ifPresent(target -> {
        servant.setTarget(target);
        say("target: " + target);
      }));
      case "strike" -> servant().filter(servant -> servant.getTarget() != null).ifPresentOrElse(servant -> {
        servant.swing(InteractionHand.MAIN_HAND);
        say("strike: " + servant.doHurtTarget(servant.getTarget()) + ", target health " + servant.getTarget().getHealth());
      }, () -> say("no servant with a target"));
      case "key" -> {
        KEYS.stream().filter(key -> key.getName().endsWith("." + words[1])).findFirst().orElseThrow().press();
        clientTick();
      }
      case "click" -> minecraft.screen.children().get(Integer.parseInt(words[1])).onPress();
      case "tick" -> { for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) tick(); }
      case "frame" -> {
        MultiBufferSource.BufferSource frame = frame();
        say("text: " + String.join(" | ", frame.text));
        frame.vertices.forEach((type, count) -> say("quads " + type + ": " + count / 4));
        frame.notes.forEach(Launcher::say);
      }
      default -> say("unknown action: " + line);
    }
    return OUT.toString();
  }
  public void tick() {
    level.tick();
    clientTick();
  }
  private void clientTick() {
    Minecraft.getInstance().gameRenderer.getMainCamera().setPosition(clientPlayer.getEyePosition());
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
  }
  public Optional<Mob> servant() {
    EntityType<?> type = Registries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath(modId, "servant"));
    Optional<Mob> servant = nearest(Mob.class, player, mob -> mob.getType() == type);
    if (servant.isEmpty()) say("no servant");
    return servant;
  }
  private <T extends Entity> Optional<T> nearest(Class<T> type, Entity from, java.util.function.Predicate<T> filter) {
    return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).filter(Entity::isAlive).filter(filter)
        .min(Comparator.comparingDouble(entity -> entity.distanceToSqr(from)));
  }
  public MultiBufferSource.BufferSource frame() {
    Minecraft minecraft = Minecraft.getInstance();
    MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().startFrame();
    Camera camera = minecraft.gameRenderer.getMainCamera();
    camera.setPosition(clientPlayer.getEyePosition());
    Frustum frustum = new Frustum();
    com.mojang.blaze3d.vertex.PoseStack pose = new com.mojang.blaze3d.vertex.PoseStack();
    for (Entity entity : clientLevel.entitiesForRendering()) renderEntity(entity, camera.getPosition(), frustum, pose, buffers);
    // Only the AFTER_PARTICLES stage is posted, once per frame with partial tick 0; the game posts
    // each level stage.
    NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, pose, camera, running -> 0.0F, frustum));
    GuiGraphics graphics = new GuiGraphics(buffers);
    // An open screen replaces the HUD event here, whereas the game draws the HUD and then the
    // screen over it.
    if (minecraft.screen != null) minecraft.screen.render(graphics, 0, 0, 0.0F);
    else NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
    return buffers;
  }
  private static <T extends Entity> void renderEntity(T entity, Vec3 camera, Frustum frustum, com.mojang.blaze3d.vertex.PoseStack pose,
      MultiBufferSource.BufferSource buffers) {
    EntityRenderer<T> renderer = (EntityRenderer<T>) (entity instanceof AbstractClientPlayer player
        ? PLAYER_RENDERERS.get(player.getSkin().model()) : RENDERERS.get(entity.getType()));
    if (renderer == null || !renderer.shouldRender(entity, frustum, camera.x, camera.y, camera.z)) return;
    pose.pushPose();
    pose.translate(entity.getX() - camera.x, entity.getY() - camera.y, entity.getZ() - camera.z);
    // Every entity gets partial tick 0 and the same fixed light value, unlike the game's
    // per-entity light.
    renderer.render(entity, entity.getYRot(), 0.0F, pose, buffers, 0xF000F0);
    pose.popPose();
  }
  public static void main(String[] args) throws IOException {
    Launcher game = start(args.length > 0 ? Long.parseLong(args[0]) : 0L);
    System.out.println(summary);
    System.out.print(OUT);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
      if (line.isBlank()) continue;
      System.out.println("> " + line.trim());
      try {
        System.out.print(game.exec(line));
      } catch (RuntimeException e) {
        System.out.print(OUT);
        System.out.println("error: " + e);
      }
    }
    game.stop();
  }
}
