/* Stand-in for Tencent's ad SDK (an ad service, not rebuilt here): the pattern of a video ad. */
package com.qq.e.comm.constants;

public class AdPatternType {

    public static final int NATIVE_VIDEO = 2;
}
