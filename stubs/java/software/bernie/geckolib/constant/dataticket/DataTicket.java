// Stand-in for GeckoLib's DataTicket.
package software.bernie.geckolib.constant.dataticket;
public record DataTicket<D>(String id) { }
