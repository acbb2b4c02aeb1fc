/*
 * Reports free bytes on internal data storage and, when mounted, on external storage. Each figure
 * is computed from StatFs as block size times available blocks.
 */
package app.common;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 저장매체 관련 유틸리티
 */
public class StorageUtil {
	/**
	 * 내장메모리 용량 체크
	 */
	public static long getInternalAvailableSize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Both factors are long, so the product does not overflow at int range; 4096-byte blocks
		// with 250,000 free give 1,024,000,000 bytes.
		long availableSize = blockSize * availableBlocks;

		return availableSize;
	}

	/**
	 * 외부메모리 용량 체크
	 */
	public static long getExternalAvailableSize() {
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			long availableSize = blockSize * availableBlocks;

			return availableSize;
		} else {
			// -1 marks unmounted external storage, so callers must check for it before treating
			// the value as bytes.
			return -1;
		}
	}

	/**
	 * 외부메모리 마운트 여부 체크
	 */
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}
}
