/*
 * Lays out the working directories of the eto os commands, all below the os directory inside the
 * eto var directory of EtoDirs. Paths are resolved once at construction and handed out unchanged;
 * mountDir sits at os/mnt/gentoo, the others one level below os.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.eto.EtoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

class EtoOsDirs {
	
	private final Directory osVar;
	private final Directory mountDir;
	private final Directory installMountDir;
	private final Directory isoMountDir;
	private final Directory livecdMountDir;
	
	@Inject
	public EtoOsDirs(EtoDirs dirs) {
		Directory etoVar = dirs.var("eto");
		osVar = etoVar.dirAt("os");
		mountDir = osVar.dirAt("mnt/gentoo");
		installMountDir = osVar.dirAt("install");
		isoMountDir = osVar.dirAt("iso");
		livecdMountDir = osVar.dirAt("livecd");
	}
	
	public Directory osVar() {
		return osVar;
	}
	
	public Directory mountDir() {
		return mountDir;
	}
	
	public Directory installMountDir() {
		return installMountDir;
	}
	
	public Directory isoMountDir() {
		return isoMountDir;
	}

	public Directory livecdMountDir() {
		return livecdMountDir;
	}

}
