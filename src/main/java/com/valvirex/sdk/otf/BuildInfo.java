package com.valvirex.sdk.otf;

/**
 * @Description SDK版本信息
 * @Class BuildInfo
 */
public class BuildInfo {
    /**
     * SDK版本
     */
    public static String VERSION_INFO = "kunkka release_v3.3.4 time:Wed Jun 21 14:24:52 2023 +0800 commit_id:9934bc7c52ef4f429f4d9516f3d38bf21157ebc0\n"
        + "ndk_mk release_v3.3.0 time:Wed Jul 6 10:00:21 2022 +0000 commit_id:495d13cd4bb8bef25ac50c4cd3eb68da3cdee90a\n"
        + "xyframework release_v3.3.0_20210725_client time:Mon May 22 18:01:46 2023 +0800 commit_id:5318c87e1f61a6853b22a861d32304b4a1d9a752\n"
        + "xysdk release_v3.3.0 time:Tue Mar 14 11:22:57 2023 +0800 commit_id:b02259b9422626b1e9021557394b8c9a674876a6\n"
        + "xyplat release_v3.3.0_20210725 time:Tue Jun 29 20:37:55 2021 +0800 commit_id:a4c6829cc3c7dce904b7ee318b672629e311e720\n"
        + "xylib release_v3.3.0_20210725_client time:Sat Apr 8 03:31:50 2023 +0000 commit_id:d09c545023706bef508c9c221f991c0036b0bc3c";
}
