/*
 * Holds one network diagnosis result: a header with clientMagic and type, plus a DiagnoseContent
 * body. The body carries send and receive quality, ids, running time and two lists of
 * DiagnoseDetail records. DiagnoseResult itself is not Parcelable; only the body and its details
 * are. Each of these writes its fields in a fixed order and rebuilds from a Parcel in that same
 * order. DiagnoseContentCreator and DiagnoseDetailCreator call those Parcel constructors.
 */
package vulture.nettool;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 诊断结果数据结构
 * <h1>说明：</h1>
 * <ul>
 *     <li>clientMagic</li>
 *     <li>type: 诊断结果类型</li>
 *     <li>sendQuality：上行网络质量<br/>
 *     recvQuality：下行网络质量</li>
 *     <li>userId</li>
 *     <li>netId: 网络id</li>
 *     <li>runningTime: 运行时长</li>
 *     <li>sendResult: 上行诊断结果</li>
 *     <li>recvResult: 下行诊断结果</li>
 * </ul>
 *
 */

public class DiagnoseResult {

	/**
	 * Declared long, but the constructor takes an int, so a value set through the constructor fits
	 * int range and is widened.
	 */
	public long clientMagic;

	public String type;

	public DiagnoseContent content;

	/**
	 * Stores the given content reference as is, so later changes to that object show through this
	 * result.
	 */
	public DiagnoseResult(int clientMagic, String type, DiagnoseContent content) {
		this.clientMagic = clientMagic;
		this.type = type;
		this.content = content;
	}

	public static class DiagnoseContent implements Parcelable {

		public int sendQuality;  // 上行网络质量

		public int recvQuality;  // 下行网络质量

		public long userId;

		public String netId; // 网络id

		public int endpointId; // 端点id

		public long runningTime; // 运行时长

		/**
		 * May be null; writeTypedList records a null list and createTypedArrayList reads it back
		 * as null, so null survives a parcel round trip.
		 */
		public ArrayList<DiagnoseDetail> sendResult; // 上行诊断结果

		public ArrayList<DiagnoseDetail> recvResult; // 下行诊断结果

		public DiagnoseContent(int sendQuality, int recvQuality, long userId,
							   String netId, int endpointId, long runningTime,
							   ArrayList<DiagnoseDetail> sendResult, ArrayList<DiagnoseDetail> recvResult) {
			this.sendQuality = sendQuality;
			this.recvQuality = recvQuality;
			this.userId = userId;
			this.netId = netId;
			this.endpointId = endpointId;
			this.runningTime = runningTime;
			this.sendResult = sendResult;
			this.recvResult = recvResult;
		}

		/**
		 * Write order is int, int, long, String, int, long, then the send and receive detail lists.
		 * The Parcel constructor reads the same
		 * sequence, so any added or moved field must change both sides together.
		 */
		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeInt(sendQuality);
			parcel.writeInt(recvQuality);
			parcel.writeLong(userId);
			parcel.writeString(netId);
			parcel.writeInt(endpointId);
			parcel.writeLong(runningTime);
			// Each list goes out as a length, then each element through
			// DiagnoseDetail.writeToParcel, so the element layout is set by that method.
			parcel.writeTypedList(sendResult);
			parcel.writeTypedList(recvResult);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public DiagnoseContent(Parcel parcel) {
			sendQuality = parcel.readInt();
			recvQuality = parcel.readInt();
			userId = parcel.readLong();
			netId = parcel.readString();
			endpointId = parcel.readInt();
			runningTime = parcel.readLong();
			// DiagnoseDetail.CREATOR builds every element of both lists, so the detail's read
			// order must match its write order for either list to decode.
			sendResult = parcel.createTypedArrayList(DiagnoseDetail.CREATOR);
			recvResult = parcel.createTypedArrayList(DiagnoseDetail.CREATOR);
		}

		@Override
		public String toString() {
			// Leaves out userId, netId, endpointId and runningTime, so logged output shows only
			// the qualities and the two lists.
			return "DiagnoseContent{" +
					"sendQuality=" + sendQuality +
					", recvQuality=" + recvQuality +
					", sendResult=" + sendResult +
					", recvResult=" + recvResult +
					'}';
		}

		/**
		 * Delegates to this class's Parcel constructor, which reads the fields in the order
		 * writeToParcel wrote them.
		 */
		public static final Creator<DiagnoseContent> CREATOR = new DiagnoseContentCreator();

		public static class DiagnoseDetail implements Parcelable {

			public long setBandwidth;  // 设定带宽

			public long bandwidth; // 带宽

			public int lostRate; // 丢包率

			public int jitter; // 抖动

			public int rtt; // 往返时延

			public int missorder; // 乱序率

			public long pktNum; // 数据包个数

			/**
			 * setBandwidth, bandwidth and pktNum arrive as ints and are widened into long fields,
			 * so values from this constructor stay within int range.
			 */
			public DiagnoseDetail(int setBandwidth, int bandwidth, int lostRate, int jitter, int rtt, int missorder, int pktNum) {
				this.setBandwidth = setBandwidth;
				this.bandwidth = bandwidth;
				this.lostRate = lostRate;
				this.jitter = jitter;
				this.rtt = rtt;
				this.missorder = missorder;
				this.pktNum = pktNum;
			}

			@Override
			public void writeToParcel(Parcel parcel, int i) {
				// The widths here are long, long, four ints, then long, and the Parcel constructor
				// must read the same widths.
				parcel.writeLong(setBandwidth);
				parcel.writeLong(bandwidth);
				parcel.writeInt(lostRate);
				parcel.writeInt(jitter);
				parcel.writeInt(rtt);
				parcel.writeInt(missorder);
				parcel.writeLong(pktNum);
			}

			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Reading an int where a long was written would shift every later field, so each read
			 * width matches its write.
			 */
			public DiagnoseDetail(Parcel parcel) {
				setBandwidth = parcel.readLong();
				bandwidth = parcel.readLong();
				lostRate = parcel.readInt();
				jitter = parcel.readInt();
				rtt = parcel.readInt();
				missorder = parcel.readInt();
				pktNum = parcel.readLong();
			}

			@Override
			public String toString() {
				return "DiagnoseDetail{" +
						"setBandwidth=" + setBandwidth +
						", bandwidth=" + bandwidth +
						", lostRate=" + lostRate +
						", jitter=" + jitter +
						", rtt=" + rtt +
						", missorder=" + missorder +
						", pktNum=" + pktNum +
						'}';
			}

			public static final Creator<DiagnoseDetail> CREATOR = new DiagnoseDetailCreator();
		}

	}



}
