package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.ChmodAt;
import br.com.solmerix.rio.core.os.ChownAt;
import br.com.solmerix.rio.core.os.TarAt;
import br.com.solmerix.rio.core.os.UntarFile;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.WayEtcResources;
import br.com.solmerix.way.ssh.ScpUpload;
import br.com.solmerix.way.ssh.SshBuilder;

import com.google.common.collect.ForwardingObject;

import java.io.File;
import java.util.List;

/**
 * <p>
 * A {@link ForwardingRioCommand} allows one command to delegate its
 * functionality to another command of the logical part of the command. Use this
 * if you wish the command to have its own parameters, meaning its options'
 * class is not the same of the command to which it is delegating the responsability
 * of the logic.
 * 
 * <p>
 * If the command class is the same, simply extends {@link AbstractRioCommand}
 * instead.
 */
public abstract class ForwardingRioCommand extends ForwardingObject {

  /**
   * Called on every helper use; if it returns null, each helper throws NullPointerException.
   */
  @Override
  protected abstract AbstractRioCommand<?> delegate();

  protected ChmodAt chmod(Directory directory) {
    return delegate().chmod(directory);
  }

  protected ChownAt chown(Directory directory) {
    return delegate().chown(directory);
  }

  protected void copy(File from, File to) {
    delegate().copy(from, to);
  }

  protected RioDownload download(HttpServer server) {
    return delegate().download(server);
  }

  protected RioInstall install(Directory source) {
    return delegate().install(source);
  }

  /**
   * Formats the device through the delegate, replacing any filesystem already on it.
   */
  protected void mk2fs(String device) {
    delegate().mk2fs(device);
  }

  protected void mk4fs(String device) {
    delegate().mk4fs(device);
  }

  protected void mkswap(String device) {
    delegate().mkswap(device);
  }

  protected RioMount mount(String source) {
    return delegate().mount(source);
  }

  protected WayEtcResources resourcesAt(String baseDir) {
    return delegate().resourcesAt(baseDir);
  }

  protected List<String> resourceToLines(String resourceName) {
    return delegate().resourceToLines(resourceName);
  }

  protected String resourceToPrintf(String resourceName) {
    return delegate().resourceToPrintf(resourceName);
  }

  protected String resourceToString(String resourceName) {
    return delegate().resourceToString(resourceName);
  }
  
  protected void swapon(String device) {
    delegate().swapon(device);
  }
  
  protected ScpUpload scpFile(File file) {
    return delegate().scpFile(file);
  }
  
  protected SshBuilder.HostBuider ssh(String host) {
    return delegate().ssh(host);
  }
  
  protected TarAt tar(Directory dir) {
    return delegate().tar(dir);
  }

  protected void umount(Directory target) {
    delegate().umount(target);
  }

  protected UntarFile untar(File file) {
    return delegate().untar(file);
  }

  /**
   * Replaces the delegate's messages with new ones named by the delegate's getCommandName.
   */
  protected void initMessages() {
    delegate().initMessages();
  }

  /**
   * Logs through the delegate's messages, so initMessages must have run on the delegate first.
   */
  protected void infoAction(String actionName) {
    delegate().infoAction(actionName);
  }

  protected void info() {
    delegate().info();
  }

  protected void info(String info) {
    delegate().info(info);
  }

}
