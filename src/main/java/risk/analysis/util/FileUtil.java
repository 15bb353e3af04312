package risk.analysis.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

public class FileUtil {

	/** 클래스패스의 자원이 파일로 있으면 그 File, 아니면 null */
	public static File getClassLoaderFile(String name) throws Exception {
		URL url = FileUtil.class.getClassLoader().getResource(name);
		if (url == null || !url.getProtocol().equals("file")) return null;
		return new File(url.toURI());
	}

	/** 실행 중인 jar 안에 묶인 자원의 내용 */
	public static byte[] readByteFromCurrentJar(String name) throws Exception {
		InputStream in = FileUtil.class.getClassLoader().getResourceAsStream(name);
		if (in == null) throw new FileNotFoundException(name);
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}
}
