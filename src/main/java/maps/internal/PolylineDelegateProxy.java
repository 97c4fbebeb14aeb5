/*
 * Client-side IPolylineDelegate that turns each call into a binder transaction through
 * RemoteBinderProxy. Every method builds a request with obtainRequest, writes its arguments in a
 * fixed order and sends it under a numeric code. Setters go through transactOneWay, and most
 * getters use transactForReply, read one value, then recycle the reply. Each setter's code is odd
 * and its getter uses the next even code, for example setWidth 5 and getWidth 6. Argument order
 * and codes must match the remote side exactly, or values are misread.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class PolylineDelegateProxy extends RemoteBinderProxy implements IPolylineDelegate {
    @Override
    public final void setClickable(boolean z) throws RemoteException {
        // Booleans are written as int 1 for true and 0 for false; isClickable asks for the value
        // back under code 18.
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactOneWay(17, obtainRequest);
    }

    @Override
    public final Cap getEndCap() throws RemoteException {
        // The Cap is built from the reply with Cap.CREATOR before recycling, because a recycled
        // parcel returns to the pool and its data can no longer be read.
        Parcel parcel = transactForReply(22, obtainRequest());
        Cap cap = ParcelUtils.createParcelable(parcel, Cap.CREATOR);
        parcel.recycle();
        return cap;
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactOneWay(11, obtainRequest);
    }

    @Override
    public final List<PatternItem> getPattern() throws RemoteException {
        // createTypedArrayList rebuilds each PatternItem with its CREATOR; if the remote side
        // wrote a null list, the result is null.
        Parcel parcel = transactForReply(26, obtainRequest());
        ArrayList<PatternItem> createTypedArrayList = parcel.createTypedArrayList(PatternItem.CREATOR);
        parcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setColor(int color) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeInt(color);
        transactOneWay(7, obtainRequest);
    }

    /**
     * Start and end caps are serialized the same way and differ only in code, 19 here and 21 in
     * setEndCap.
     */
    @Override
    public final void setStartCap(Cap cap) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, cap);
        transactOneWay(19, obtainRequest);
    }

    @Override
    public final void setPattern(List<PatternItem> list) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // writeTypedList writes a length followed by each item, and a null list is written as
        // length -1.
        obtainRequest.writeTypedList(list);
        transactOneWay(25, obtainRequest);
    }

    @Override
    public final void setGeodesic(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactOneWay(13, obtainRequest);
    }

    @Override
    public final Cap getStartCap() throws RemoteException {
        Parcel parcel = transactForReply(20, obtainRequest());
        Cap cap = ParcelUtils.createParcelable(parcel, Cap.CREATOR);
        parcel.recycle();
        return cap;
    }

    @Override
    public final List<LatLng> getPoints() throws RemoteException {
        Parcel parcel = transactForReply(4, obtainRequest());
        ArrayList<LatLng> createTypedArrayList = parcel.createTypedArrayList(LatLng.CREATOR);
        parcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        // The float is written as given; getZIndex reads it back under code 10.
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(zIndex);
        transactOneWay(9, obtainRequest);
    }

    @Override
    public final void setWidth(float width) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(width);
        transactOneWay(5, obtainRequest);
    }

    @Override
    public final IObjectWrapper getTagValue() throws RemoteException {
        // The whole reply parcel is passed to ap.d_2.b, whose result is returned as the tag.
        return ap.d_2.b(transactForReply(28, obtainRequest()));
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel parcel = transactForReply(12, obtainRequest());
        boolean value = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel parcel = transactForReply(18, obtainRequest());
        boolean value = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public final void setTag(IObjectWrapper tag) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The tag is written with ParcelUtils.writeStrongInterface and is read back by getTagValue
        // under code 28.
        ParcelUtils.writeStrongInterface(obtainRequest, tag);
        transactOneWay(27, obtainRequest);
    }

    @Override
    public final void setEndCap(Cap cap) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, cap);
        transactOneWay(21, obtainRequest);
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel parcel = transactForReply(6, obtainRequest());
        float readFloat = parcel.readFloat();
        parcel.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel parcel = transactForReply(10, obtainRequest());
        float readFloat = parcel.readFloat();
        parcel.recycle();
        return readFloat;
    }

    /**
     * The comparison runs on the remote side: other is written into the request and the answer
     * comes back as a boolean under code 15.
     */
    @Override
    public final boolean equalsRemote(IPolylineDelegate other) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeStrongInterface(obtainRequest, other);
        Parcel reply = transactForReply(15, obtainRequest);
        boolean value = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public final int getColor() throws RemoteException {
        Parcel parcel = transactForReply(8, obtainRequest());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    /**
     * The joint type int is passed through as given; getJointType reads it back under code 24.
     */
    @Override
    public final void setJointType(int jointType) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeInt(jointType);
        transactOneWay(23, obtainRequest);
    }

    @Override
    public final void setPoints(List<LatLng> list) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Points keep their list order through writeTypedList; getPoints decodes them under code
        // 4.
        obtainRequest.writeTypedList(list);
        transactOneWay(3, obtainRequest);
    }

    @Override
    public final void remove() throws RemoteException {
        // Sends code 1 with only the interface token and no arguments.
        transactOneWay(1, obtainRequest());
    }

    @Override
    public final boolean isGeodesic() throws RemoteException {
        Parcel parcel = transactForReply(14, obtainRequest());
        boolean value = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcel = transactForReply(2, obtainRequest());
        // readString returns null when the remote side wrote a null string.
        String readString = parcel.readString();
        parcel.recycle();
        return readString;
    }

    @Override
    public final int getJointType() throws RemoteException {
        Parcel parcel = transactForReply(24, obtainRequest());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    /**
     * Code 16 has no paired setter, and it returns the start cap as an int rather than as a Cap
     * like getStartCap.
     */
    @Override
    public final int getStartCapType() throws RemoteException {
        Parcel parcel = transactForReply(16, obtainRequest());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    /**
     * The descriptor becomes every request's interface token and must match the remote stub; it is
     * the same string that PolylineDelegateStub.asInterface queries locally.
     */
    public PolylineDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }
}
