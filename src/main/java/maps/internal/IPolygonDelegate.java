/*
 * Binder contract for a polygon drawn on a map, with getters and setters for its points, holes,
 * fill and stroke styling, z-index, visibility, clickability and a wrapped tag, plus remove. Every
 * method declares RemoteException so that a binder proxy implementation can report transport
 * failures to the caller.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

import javax.annotation.Nullable;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IPolygonDelegate extends IInterface {
    /**
     * The argument may be null, as the annotation allows, and the answer comes from the
     * implementation rather than from Java equals.
     */
    boolean equalsRemote(@Nullable IPolygonDelegate other) throws RemoteException;

    int getFillColor() throws RemoteException;

    /**
     * Holes come back as a raw List, so callers must know the element type the implementation
     * returns.
     */
    List getHoles() throws RemoteException;

    String getId() throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    int getStrokeCapType() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    int getStrokeJointType() throws RemoteException;

    List<PatternItem> getStrokePattern() throws RemoteException;

    /**
     * Read side of the stroke width; the matching setter is setStrokeWidth.
     */
    float getStrokeWidthValue() throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setClickable(boolean z) throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setGeodesic(boolean z) throws RemoteException;

    void setHoles(List list) throws RemoteException;

    void setPoints(List<LatLng> list) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setStrokeJointType(int jointType) throws RemoteException;

    void setStrokePattern(@Nullable List<PatternItem> list) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;
}
