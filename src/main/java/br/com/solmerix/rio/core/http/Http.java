/*
 * Script-facing HTTP component: get starts a request object for a URL, and its saveTo downloads
 * the body into a file named after the URL's last path segment.
 */
package br.com.solmerix.rio.core.http;

import br.com.solmerix.rio.RioComponent;
import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.rio.core.fs.FsDirectory;
import br.com.solmerix.rio.core.fs.FsFile;

import com.google.inject.Inject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Executes HTTP commands.
 *
 */
@RioType
public class Http implements RioComponent {
  
  @Inject
  Http() {
  }

  @RioMethod
  public HttpGet.HttpGetUrl get(String url) {
    Get get = new Get();
    return get.url(url);
  }
  
  private class Get extends HttpGetPojo {

    @Override
    public FsFile saveTo(FsDirectory dir) {
      InputStream stream = null;
      
      try {
        URL url = new URL(url());
        String filename = url.getPath();
        // Keeps the text after the last slash; path "/a/b/file.zip" gives "file.zip", and a path
        // ending in "/" gives an empty name.
        filename = filename.substring(filename.lastIndexOf('/') + 1);
        FsFile file = dir.fileAt(filename);
        
        stream = url.openStream();
        
        file.write(stream);
        
        return file;
      } catch (IOException e) {
        throw new RuntimeException(e);
      } finally {        
        if (stream != null) {
          try {
            // A failure to close is ignored so it cannot replace the result or an exception
            // already thrown.
            stream.close();
          } catch (IOException e) {
          }
        }
      }
    }
    
  }

}
