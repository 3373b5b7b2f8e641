/*
 * Base class for command-line commands. execute(Args) builds a fresh options object and fills it
 * from the arguments. It then creates the message logger named by getCommandName and hands the
 * options to executeCommand. The other protected methods are thin entry points to OS tools (mkfs,
 * mkswap, swapon, mount, tar, chmod, chown), SSH/SCP, classpath resources and logging, which
 * subclasses and forwarding wrappers call while running.
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.Chmod;
import br.com.solmerix.rio.core.os.ChmodAt;
import br.com.solmerix.rio.core.os.Chown;
import br.com.solmerix.rio.core.os.ChownAt;
import br.com.solmerix.rio.core.os.Procs;
import br.com.solmerix.rio.core.os.Tar;
import br.com.solmerix.rio.core.os.TarAt;
import br.com.solmerix.rio.core.os.UmountPoint;
import br.com.solmerix.rio.core.os.Untar;
import br.com.solmerix.rio.core.os.UntarFile;
import br.com.solmerix.way.cli.Args;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.WayEtc;
import br.com.solmerix.way.etc.WayEtcResources;
import br.com.solmerix.way.ssh.ScpUpload;
import br.com.solmerix.way.ssh.SshBuilder;
import br.com.solmerix.way.ssh.WaySSH;

import com.google.common.base.Charsets;
import com.google.common.base.Throwables;
import com.google.common.io.Files;
import com.google.common.io.Resources;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

public abstract class AbstractRioCommand<O> implements br.com.solmerix.way.cli.Command {

  /**
   * Replaced on every execute call; null before the first.
   */
  private O options;

  /**
   * Set by initMessages; the info helpers dereference it, so they must not run before execute has
   * reached initMessages.
   */
  private RioMessages messages;

  /**
   * Options are parsed before the logger is created, and both are ready before executeCommand
   * runs.
   */
  public final void execute(Args args) {
    options = newOptions();
    args.parse(options);

    initMessages();
    
    executeCommand(options);
  }

  /**
   * This method provides the name of the command that is being executed. It is
   * used in log messages.
   * 
   * @return the name of this command.
   */
  protected abstract String getCommandName();

  /**
   * Must return a new, empty options object, because execute parses the arguments straight into
   * it.
   */
  protected abstract O newOptions();

  protected abstract void executeCommand(O options);

  /**
   * Copies with Guava Files.copy and rethrows any IOException unchecked.
   */
  protected void copy(File from, File to) {
    try {
      Files.copy(from, to);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

  protected ChmodAt chmod(Directory directory) {
    return Chmod.at(directory);
  }

  protected ChownAt chown(Directory directory) {
    return Chown.at(directory);
  }

  protected RioDownload download(HttpServer server) {
    return new RioDownload(server);
  }

  protected RioInstall install(Directory source) {
    return new RioInstall(source);
  }

  /**
   * Runs mkfs.ext2 with the device as its only argument, e.g. "mkfs.ext2 /dev/sda1"; mk4fs, mkswap
   * and swapon build their commands the same way.
   */
  protected void mk2fs(String device) {
    Procs.newCommand()
      .add("mkfs.ext2")
      .add(device)
      .exec();
  }

  protected void mk4fs(String device) {
    Procs.newCommand()
      .add("mkfs.ext4")
      .add(device)
      .exec();
  }

  protected void mkswap(String device) {
    Procs.newCommand()
      .add("mkswap")
      .add(device)
      .exec();
  }

  protected RioMount mount(String source) {
    return new RioMount(source);
  }

  protected WayEtcResources resourcesAt(String baseDir) {
    return WayEtc.resourcesAt(baseDir);
  }

  /**
   * The name resolves relative to this class's package, not the subclass's, because the lookup is
   * anchored on AbstractRioCommand.class; a missing resource makes Guava throw
   * IllegalArgumentException.
   */
  protected List<String> resourceToLines(String resourceName) {
    try {
      URL url = Resources.getResource(AbstractRioCommand.class, resourceName);
      return Resources.readLines(url, Charsets.UTF_8);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Puts a backslash before each double quote and dollar sign so the text can sit inside a
   * double-quoted shell string, e.g. say "$HOME" becomes say \"\$HOME\".
   */
  protected String resourceToPrintf(String resourceName) {
    return resourceToString(resourceName)
      .replace("\"", "\\\"")
      .replace("$", "\\$");
  }

  protected String resourceToString(String resourceName) {
    try {
      URL url = Resources.getResource(AbstractRioCommand.class, resourceName);
      return Resources.toString(url, Charsets.UTF_8);
    } catch (IOException e) {
      throw Throwables.propagate(e);
    }
  }
  
  protected void swapon(String device) {
    Procs.newCommand()
      .add("swapon")
      .add(device)
      .exec();
  }
  
  protected ScpUpload scpFile(File file) {
    return WaySSH.scp().file(file);
  }
  
  protected SshBuilder.HostBuider ssh(String host) {
    return WaySSH.ssh().toHost(host);
  }
  
  protected TarAt tar(Directory dir) {
    return Tar.changeTo(dir);
  }

  /**
   * Runs the unmount at once; unlike mount, no builder is returned.
   */
  protected void umount(Directory target) {
    UmountPoint.at(target)
      .exec();
  }

  protected UntarFile untar(File file) {
    return Untar.file(file);
  }

  /**
   * Called from execute; an override must still set messages before any info call.
   */
  protected void initMessages() {
    String commandName = getCommandName();
    this.messages = new RioMessages(commandName);
  }

  /**
   * These pass straight to RioMessages and throw NullPointerException if initMessages has not run.
   */
  protected void infoAction(String actionName) {
    messages.infoAction(actionName);
  }

  protected void info() {
    messages.info();
  }

  protected void info(String info) {
    messages.info(info);
  }

  protected void info(String format, Object... args) {
    messages.info(format, args);
  }
  
}
