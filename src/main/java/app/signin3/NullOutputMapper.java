package app.signin3;

import raldafen.RaldaFenRoute;

import fw.l_2;

import gw.j_2;

/**
 * Always returns null, and the input must cast to RaldaFenRoute.
 */
public final class NullOutputMapper implements l_2
{
    public static final NullOutputMapper INSTANCE = new NullOutputMapper();

    @Override
    public Object invoke(Object input)
    {
        RaldaFenRoute input2 = (RaldaFenRoute)input;
        j_2.e(input2, "input");
        return null;
    }
}
