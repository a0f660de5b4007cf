/*
 * Contract to start and stop location updates; it is not an IProvider.
 */
package cn.com.elrotor.mobile.common.router.location;

public interface ILocationService  {


    void startLocation();


    void stopLocation();
}
