/*
 * Finds and decodes an Aztec code in a binary image by making up to two detect-and-decode attempts
 * on the same black matrix. The detector's a method is first called with false, and called with
 * true only if the first attempt gave no decoder result. The decoded text, raw bytes and points go
 * into a Result tagged AZTEC, with byte segments and error-correction level added as metadata when
 * present. Checked exceptions are rethrown through a generic helper, so the methods declare none.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes a code in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a Aztec code cannot be found
   * @throws FormatException if a Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image) {
	  
    // Passing null hints means no result-point callback is ever looked up.
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map hints) {
    
    // The first attempt's exceptions are kept so that, if the second attempt also fails, the first
    // attempt's error is thrown, with NotFoundException taking precedence over FormatException.
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    
    try {

      BitMatrix matrix = image.getBlackMatrix();
      
      m4.a_2 detector = new m4.a_2(matrix);
      try {
        AztecDetectorResult detectorResult = detector.a(false);
        points = detectorResult.getPoints();
        decoderResult = new com.google.zxing.aztec.decoder.a_2().a(detectorResult);
      } catch (NotFoundException e) {
        notFoundException = e;
      } catch (FormatException e) {
        formatException = e;
      }
      
      // The second attempt runs only when the first did not set decoderResult.
      if (decoderResult == null) {
        try {
          AztecDetectorResult detectorResult = detector.a(true);
          points = detectorResult.getPoints();
          decoderResult = new com.google.zxing.aztec.decoder.a_2().a(detectorResult);
        } catch (NotFoundException | FormatException e) {
          if (notFoundException != null) {
            throw notFoundException;
          }
          if (formatException != null) {
            throw formatException;
          }
          // Reached only when the first attempt failed without an exception, so the second
          // attempt's own exception is thrown.
          throw e;
        }
      }
      
      // When decoding gets this far, points holds the points of the attempt that produced
      // decoderResult, so each point reported belongs to the returned result.
      if (hints != null) {
        ResultPointCallback rpcb =
            (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (rpcb != null) {
          for (ResultPoint point : points) {
            rpcb.foundPossibleResultPoint(point);
          }
        }
      }

      long timestamp = System.currentTimeMillis();
      Result result = new Result(decoderResult.getText(),
                                              decoderResult.getRawBytes(),
                                              points,
                                              BarcodeFormat.AZTEC,
                                              timestamp);
      List<byte[]> byteSegments = decoderResult.getByteSegments();
      if (byteSegments != null) {
        result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }
      String ecLevel = decoderResult.getECLevel();
      if (ecLevel != null) {
        result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }
      return result;
      
    } catch (Throwable thrown) {
      // Every throwable passes through unchanged, including the checked NotFoundException and
      // FormatException.
      throw rethrow(thrown);
    }
    
  }

  /**
   * No state is kept between calls, because each decode builds a new detector.
   */
  @Override
  public void reset() {
    // do nothing
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw rethrow(...) and keep the
    // compiler satisfied, because this method never returns.
    throw (T) thrown;
  }

}
