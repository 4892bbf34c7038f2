package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

import k4.e_2;
import k4.f_2;
import k4.g_2;
import k4.h_2;

import p4.c_2;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements e_2 {

  /**
   * Locates and decodes a code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a Aztec code cannot be found
   * @throws FormatException if a Aztec code cannot be decoded
   */
  @Override
  public f_2 a(i3.b image) {
	  
    // Same as passing no hints, so no result point callback is made.
    return b(image, null);
  }

  /**
   * Runs detection and decoding with the flag false, then once more with it true only if that gave
   * no result.
   */
  @Override
  public f_2 b(i3.b image, Map hints) {
    
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    c_2 decoderResult = null;
    g_2[] points = null;
    
    try {

      p4.b matrix = image.r();
      
      m4.a_2 detector = new m4.a_2(matrix);
      try {
        AztecDetectorResult detectorResult = detector.a(false);
        points = (g_2[]) detectorResult.c;
        decoderResult = new com.google.zxing.aztec.decoder.a_2().a(detectorResult);
      } catch (NotFoundException e) {
        notFoundException = e;
      } catch (FormatException e) {
        formatException = e;
      }
      
      if (decoderResult == null) {
        try {
          AztecDetectorResult detectorResult = detector.a(true);
          points = (g_2[]) detectorResult.c;
          decoderResult = new com.google.zxing.aztec.decoder.a_2().a(detectorResult);
        } catch (NotFoundException | FormatException e) {
          if (notFoundException != null) {
            throw notFoundException;
          }
          if (formatException != null) {
            throw formatException;
          }
          throw e;
        }
      }
      
      // The callback gets each corner point from whichever pass succeeded.
      if (hints != null) {
        h_2 rpcb =
            (h_2) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (rpcb != null) {
          for (g_2 point : points) {
            rpcb.a(point);
          }
        }
      }

      System.currentTimeMillis();
      f_2 result = new f_2(decoderResult.b,
                                              decoderResult.a,
                                              points,
                                              BarcodeFormat.AZTEC,
                                              0);
      List<byte[]> byteSegments = decoderResult.c;
      if (byteSegments != null) {
        result.b(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }
      String ecLevel = decoderResult.d;
      if (ecLevel != null) {
        result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }
      return result;
      
    } catch (Throwable thrown) {
      // Checked exceptions leave unwrapped, so callers can catch NotFoundException and
      // FormatException directly.
      throw rethrow(thrown);
    }
    
  }

  @Override
  public void c() {
    // do nothing
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Generics erase the cast, so the original throwable is thrown as is; the return type only
    // lets callers write throw rethrow(e).
    throw (T) thrown;
  }

}
