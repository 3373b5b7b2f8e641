<?php
/*
 * phpMyAdmin's configuration: one server for each MySQL/MariaDB instance installed by bdo.
 */

$i = 0;

/* mysql-eclipse */
$i++;
$cfg['Servers'][$i]['verbose'] = 'eclipse';
$cfg['Servers'][$i]['host'] = '127.0.0.1';
$cfg['Servers'][$i]['port'] = 9000;
$cfg['Servers'][$i]['auth_type'] = 'cookie';

/* mysql-jetty */
$i++;
$cfg['Servers'][$i]['verbose'] = 'jetty';
$cfg['Servers'][$i]['host'] = '127.0.0.1';
$cfg['Servers'][$i]['port'] = 9001;
$cfg['Servers'][$i]['auth_type'] = 'cookie';

/* mysql-backup */
$i++;
$cfg['Servers'][$i]['verbose'] = 'backup';
$cfg['Servers'][$i]['host'] = '127.0.0.1';
$cfg['Servers'][$i]['port'] = 9002;
$cfg['Servers'][$i]['auth_type'] = 'cookie';
