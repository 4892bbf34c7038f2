package com.android.cloud.basemodel.base;

import java.util.Map;

/**
 * Request and login state held in public fields. Every String starts empty, not null, except gray,
 * which starts as "1".
 */
public class BaseBO {
		public String requestUrl = "";//url
		public String from = "Android";//请求来源
		public String token = ""; //接口验证 token
		public String djToken = ""; //登陆云地接口 token
		public String postBody = "";  //post 的 请求参数 封装pojo
		public String tenantId = "";  //租户ID
		public String tenantName = "";  //租户名称
		public String account = "";  //登陆用户名
		public String password = "";  //登陆用户密码
		public String userId = "";  //登陆用户id
		public String username = "";  //登陆用户名
        public String expiryTime = "";  //过期时间
		public String isLogin = "";  //手机端登陆标志
		public int launch = 0;// 是否启动成功标识
		public String tenants = "";  //存储的租户jsonList
		public String collects = "";  //存储的收藏jsonList
		public String updateUrl = "";// 版本更新
		public String gray = "1";// 是否灰度发布维护
		public String TreeSelector = "TreeSelector";
		/**
		 * maps and omaps start null. getMaps returns the field itself, so callers may get null,
		 * and any change they make reaches this object.
		 */
		public Map<String,String> maps;  //参数HashMap
		public Map<String, String> getMaps() {
			return  maps;
		}
		public Map<String, Object> omaps;  //参数ObjectHashMap
}
