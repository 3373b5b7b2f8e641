<?php
/*
 * phpMyAdmin's configuration: one server for each MySQL/MariaDB instance installed by bdo.
 */

$i = 0;
{{#instances}}

/* mysql-{{name}} */
$i++;
$cfg['Servers'][$i]['verbose'] = '{{name}}';
$cfg['Servers'][$i]['host'] = '127.0.0.1';
$cfg['Servers'][$i]['port'] = {{port}};
$cfg['Servers'][$i]['auth_type'] = 'cookie';
{{/instances}}
