#!/bin/busybox sh
# init of the eto initramfs: mounts proc, sys and dev, then starts a shell
/bin/busybox mkdir -p /sbin /usr/bin /usr/sbin
/bin/busybox --install -s
mount -t proc proc /proc
mount -t sysfs sysfs /sys
mount -t devtmpfs devtmpfs /dev
exec sh
