/*
 * Collects kernel build commands as text and sends them to the chroot shell only when endKernel()
 * runs. They are wrapped between pushd into /usr/src/linux and popd so the shell's working
 * directory is restored afterwards.
 */
package br.com.solmerix.rio.os;

import java.util.ArrayList;
import java.util.List;

class Stage3KernelDsl implements KernelDsl {

    private final Stage3Chroot chroot;

    private final List<String> commandList = new ArrayList<>();

    public Stage3KernelDsl(Stage3Chroot chroot) {
        this.chroot = chroot;

        addStatement("pushd .");
        addStatement("cd /usr/src/linux");
    }

    @Override
    public KernelDsl make() {
        // The job count is the host's processor count, e.g. 8 cores give make -j8, since the
        // chroot runs on the same machine.
        int n = Runtime.getRuntime().availableProcessors();
        addStatement("make -j" + n);
        return this;
    }

    @Override
    public KernelDsl makeModulesInstall() {
        addStatement("make modules_install");
        return this;
    }

    @Override
    public KernelDsl makeOlddefconfig() {
        addStatement("make olddefconfig");
        return this;
    }

    @Override
    public void endKernel() {
        addStatement("popd");

        for (String command : commandList) {
            chroot.executeCommand(command);
        }
    }

    private void addStatement(String stmt) {
        commandList.add(stmt);
    }

}
