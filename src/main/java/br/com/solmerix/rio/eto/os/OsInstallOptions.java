/*
 * Command-line options of eto os install, parsed by JCommander, and the names derived from them.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.io.File;

@Parameters
class OsInstallOptions {
	
	/**
	 * Not a parameter: copies the default version of OsPrepareOptions, which sets both the server
	 * path and the stage3 file name.
	 */
	String version = new OsPrepareOptions().version;
	
	@Parameter(names = "--device")
	String device = "/dev/sdb";
	
	@Parameter(names = "--hd")
	String hd = "WDC_WD5000AAKX";
	
	@Parameter(names = "--download")
	boolean download;
	
	@Parameter(names = "--partition")
	boolean partition;
	
	@Parameter(names = "--unpack")
	boolean unpack;
	
	@Parameter(names = "--grub")
	boolean grub;
	
	@Parameter(names = "--server")
	String server = "mirror.example";
	
	public HttpServer fileServer() {
		String base = String.format("%s/eto/os/%s", server, version);
		
		return HttpServer.at(base);
	}
	
	/**
	 * The same name is used for the download and for getStage3File, which ties the unpack step to
	 * the downloaded archive.
	 */
	public String getStage3Name() {
		return String.format("eto-%s.tar.gz", version);
	}
	
	public File getStage3File(EtoOsDirs dirs) {
		Directory osVar = dirs.osVar();
		
		return osVar.fileAt(getStage3Name());
	}
	
	public String sfdiskName() {
        return String.format("%s.sfdisk", hd);
    }
    
    /**
     * Appends the partition number to the device, so dev(3) on the default device gives /dev/sdb3.
     */
    public String dev(int i) {
        return device + i;
    }
	
}
