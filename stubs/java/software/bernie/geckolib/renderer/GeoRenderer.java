// Stand-in for GeckoLib's GeoRenderer.
package software.bernie.geckolib.renderer;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.GeoModel;
public interface GeoRenderer<T extends GeoEntity> { GeoModel<T> getGeoModel(); }
